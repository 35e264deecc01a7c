/*
 * Reads one schema version: its version string, its model JSON stored as a string, a field
 * definition looked up by name, and the schema or microschema it belongs to.
 */
package com.elbedor.mesh.core.data.schema;

import com.elbedor.mesh.core.data.HibBaseElement;

import io.vertx.core.json.JsonObject;

/**
 * One version of a schema or microschema: its number and model JSON.
 */
public interface HibSchemaVersion extends HibBaseElement {

	default String getVersion() {
		return property("version");
	}

	default JsonObject getModel() {
		// The model is parsed anew on every call, so changes to the returned object are not
		// stored.
		return new JsonObject((String) property("model"));
	}

	default JsonObject getField(String name) {
		// Gives the first field definition with that name, or null when none has it.
		return getModel().getJsonArray("fields").stream().map(JsonObject.class::cast).filter(f -> name.equals(f.getString("name"))).findFirst().orElse(null);
	}

	default HibSchemaContainer getContainer() {
		return in("HAS_VERSION", HibSchemaContainer.class);
	}
}
