package com.elbedor.mesh.search.index;

import com.elbedor.mesh.core.data.HibBaseElement;

import io.vertx.core.json.JsonObject;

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
		document.put("creator", element.getCreator() == null ? null : new JsonObject().put("uuid", element.getCreator().getUuid()));
		document.put("created", element.getCreated());
		document.put("editor", element.getEditor() == null ? null : new JsonObject().put("uuid", element.getEditor().getUuid()));
		document.put("edited", element.getEdited());
	}

	/**
	 * The uuids of the roles that may read the element.
	 */
	protected void addPermissionInfo(JsonObject document, HibBaseElement element) {
	}
}
