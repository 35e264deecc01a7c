/*
 * A named language identified by its languageTag property.
 */
package com.elbedor.mesh.core.data.lang;

import com.elbedor.mesh.core.data.HibNamedElement;

public interface HibLanguage extends HibNamedElement {

	default String getLanguageTag() {
		return property("languageTag");
	}
}
