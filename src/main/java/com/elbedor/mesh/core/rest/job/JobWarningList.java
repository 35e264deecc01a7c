/*
 * Collects a job's warnings as a JSON array of objects.
 */
package com.elbedor.mesh.core.rest.job;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

/**
 * The warnings of a job: what it could not do as asked, element by element.
 */
public class JobWarningList {

	private final JsonArray warnings = new JsonArray();

	public JobWarningList add(String elementUuid, String message) {
		// Each entry holds elementUuid and message; duplicates are kept, and add returns the list
		// for chaining.
		warnings.add(new JsonObject().put("elementUuid", elementUuid).put("message", message));
		return this;
	}

	public JsonArray getWarnings() {
		// Returns the live array, not a copy.
		return warnings;
	}
}
