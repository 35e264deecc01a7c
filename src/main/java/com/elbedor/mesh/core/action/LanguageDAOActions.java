/*
 * Exposes the languages assigned to the request's project, without any writing action. The uuid
 * argument of loadByUuid is compared with each language's tag.
 */
package com.elbedor.mesh.core.action;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.lang.HibLanguage;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.lang.LanguageResponse;

import java.util.List;

/**
 * The languages of the request's project, read-only; loaded by language tag.
 */
public class LanguageDAOActions implements DAOActions<HibLanguage, LanguageResponse> {

	@Override
	public HibLanguage loadByUuid(Tx tx, InternalActionContext ac, String tag) {
		// A linear scan of the project's languages; a tag such as de gives null when the project
		// has no such language.
		return loadAll(tx, ac).stream().filter(l -> tag.equals(l.getLanguageTag())).findFirst().orElse(null);
	}

	@Override
	public List<HibLanguage> loadAll(Tx tx, InternalActionContext ac) {
		return ac.getProject().getLanguages();
	}

	@Override
	public LanguageResponse transformToRestSync(Tx tx, HibLanguage language, InternalActionContext ac) {
		LanguageResponse response = new LanguageResponse().fill(language);
		response.name = language.getName();
		response.languageTag = language.getLanguageTag();
		return response;
	}
}
