package com.elbedor.mesh.search.index;

import com.elbedor.mesh.core.data.HibBaseElement;

import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.data.user.HibUser;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Makes the search document of an element.
 */
public abstract class AbstractTransformer<T extends HibBaseElement> {

	/**
	 * The version of the element's document; it changes whenever the document would.
	 */
	public abstract String generateVersion(T element);

	public abstract JsonObject toDocument(T element);

	/**
	 * The uuid, creator, created, editor and edited of the element.
	 */
	protected void addBasicReferences(JsonObject document, HibBaseElement element) {
		document.put("uuid", element.getUuid());
		// Creator and editor are stored only as uuid references, or as null when absent.
		document.put("creator", element.getCreator() == null ? null : new JsonObject().put("uuid", element.getCreator().getUuid()));
		document.put("created", element.getCreated());
		document.put("editor", element.getEditor() == null ? null : new JsonObject().put("uuid", element.getEditor().getUuid()));
		document.put("edited", element.getEdited());
	}

	/**
	 * The uuids of the roles that may read the element: those of its creator.
	 */
	protected void addPermissionInfo(JsonObject document, HibBaseElement element) {
		HibUser creator = element.getCreator();
		// An element without a creator gets an empty list, so only admins find it in searches.
		document.put("_roleUuids", new JsonArray(creator == null ? List.of() : creator.getRoles().stream().map(HibRole::getUuid).collect(Collectors.toList())));
	}
}
