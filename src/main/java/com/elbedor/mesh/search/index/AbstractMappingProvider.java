/*
 * Builds the index mapping: uuid, version and _roleUuids as exact keywords, bucket_id as an
 * integer for the sync range queries, and name as full text. Subclasses add fields by overriding
 * addProperties, which runs before the properties are wrapped.
 */
package com.elbedor.mesh.search.index;

import io.vertx.core.json.JsonObject;

/**
 * The index mapping: the fields every document has, plus those of the type.
 */
public abstract class AbstractMappingProvider {

	public JsonObject getMapping() {
		JsonObject keyword = new JsonObject().put("type", "keyword");
		JsonObject properties = new JsonObject().put("uuid", keyword).put("version", keyword).put("_roleUuids", keyword)
			.put("bucket_id", new JsonObject().put("type", "integer")).put("name", new JsonObject().put("type", "text"));
		addProperties(properties);
		return new JsonObject().put("properties", properties);
	}

	protected void addProperties(JsonObject properties) {
	}
}
