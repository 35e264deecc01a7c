/*
 * Implements the search provider over HTTP with the JDK client. Every call goes through request,
 * which fails with 503 when no URL is configured or the server can't be reached, and most go
 * through check, which turns any status of 300 or more into an IllegalStateException. Index
 * creation probes with HEAD first and creates the index only on 404. Deletes ignore the status, so
 * removing a missing index or document is not an error. Search reports a 400 from the server as a
 * 400 invalid query.
 */
package com.elbedor.mesh.search.impl;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;

import io.vertx.core.json.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Speaks Elasticsearch's REST API at the URL of the options; documents are stored with refresh, so they are found at once.
 */
@Singleton
public class ElasticSearchProvider implements SearchProvider {

	private final String url;
	private final HttpClient client = HttpClient.newHttpClient();

	@Inject
	public ElasticSearchProvider(MeshOptions options) {
		// Trailing slashes are stripped so that paths, which all start with /, join without
		// doubled slashes; a null URL leaves search inactive.
		url = options.elasticsearchUrl == null ? null : options.elasticsearchUrl.replaceAll("/+$", "");
	}

	@Override
	public boolean isActive() {
		return url != null;
	}

	@Override
	public void createIndex(String index, JsonObject mapping) {
		// Any status other than 404 from HEAD, including server errors, skips creation.
		if (request("HEAD", "/" + index, null).statusCode() == 404) {
			check(request("PUT", "/" + index, new JsonObject().put("mappings", mapping)));
		}
	}

	@Override
	public void deleteIndex(String index) {
		request("DELETE", "/" + index, null);
	}

	@Override
	public void store(String index, String id, JsonObject document) {
		check(request("PUT", "/" + index + "/_doc/" + id + "?refresh=true", document));
	}

	@Override
	public void delete(String index, String id) {
		request("DELETE", "/" + index + "/_doc/" + id + "?refresh=true", null);
	}

	@Override
	public JsonObject search(String index, JsonObject body) {
		HttpResponse<String> response = request("POST", "/" + index + "/_search", body);
		if (response.statusCode() == 400) {
			throw error(400, "Invalid query: " + response.body());
		}
		return new JsonObject(check(response).body());
	}

	private HttpResponse<String> request(String method, String path, JsonObject body) {
		if (url == null) {
			throw error(503, "Search is not configured");
		}
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(url + path)).header("Content-Type", "application/json")
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.encode())).build();
			return client.send(request, HttpResponse.BodyHandlers.ofString());
		} catch (Exception e) {
			throw error(503, "Search server not reachable at " + url + ": " + e);
		}
	}

	private static HttpResponse<String> check(HttpResponse<String> response) {
		if (response.statusCode() >= 300) {
			throw new IllegalStateException("Search server answered " + response.statusCode() + ": " + response.body());
		}
		return response;
	}
}
