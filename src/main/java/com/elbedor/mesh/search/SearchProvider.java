/*
 * Contract of the search backend used by the index and search handlers: creating and deleting
 * indices, storing and deleting documents by id, and running raw queries that return the server's
 * JSON.
 */
package com.elbedor.mesh.search;

import io.vertx.core.json.JsonObject;

/**
 * The search server: indices of JSON documents and queries on them.
 */
public interface SearchProvider {

	/**
	 * False when no search server is configured: search is off.
	 */
	boolean isActive();

	/**
	 * Create the index with the mapping, unless it exists.
	 */
	void createIndex(String index, JsonObject mapping);

	void deleteIndex(String index);

	void store(String index, String id, JsonObject document);

	void delete(String index, String id);

	/**
	 * Run the query body (query, from, size, _source) and answer the search server's response.
	 */
	JsonObject search(String index, JsonObject body);
}
