/*
 * Starts a server of its own whose Elasticsearch URL points at an in-memory ElasticsearchStub on a
 * free port. Mesh's index and search requests therefore go to the stub, and the tests can read and
 * change stub indices directly. searchEachType checks that nodes, projects, roles and microschemas
 * become searchable and how malformed queries are answered. syncRepairsMissingAndStaleDocuments
 * removes and alters stub documents and checks that /search/sync restores them.
 */
package com.elbedor.mesh.search;

import static com.elbedor.mesh.test.TestServer.ADMIN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;
import com.elbedor.mesh.search.impl.ElasticSearchProvider;
import com.elbedor.mesh.test.TestServer;

import elasticsearch.ElasticsearchStub;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SearchTest {

	private static Vertx vertx;
	private static ElasticsearchStub stub;
	private static Mesh mesh;

	@BeforeAll
	static void start() {
		vertx = Vertx.vertx();
		stub = new ElasticsearchStub();
		OrientDBMeshOptions options = new OrientDBMeshOptions();
		// The stub's start with port 0 returns the port actually bound, which goes into the URL.
		options.elasticsearchUrl = "http://127.0.0.1:" + stub.start(vertx, 0);
		mesh = TestServer.start(options);
	}

	@AfterAll
	static void stop() throws Exception {
		mesh.shutdown();
		vertx.close();
	}

	/**
	 * Calls this test's own server as admin and parses the body as a JSON object.
	 */
	private static JsonObject call(String method, String path, String body) {
		return new JsonObject(TestServer.call(mesh, method, path, body, ADMIN).body());
	}

	private static JsonArray search(String path, String field, String value) {
		// Builds {"query":{"match":{field:value}}}; the stub matches it when a lowercase word of
		// the value equals a word of the field.
		String query = new JsonObject().put("query", new JsonObject().put("match", new JsonObject().put(field, value))).encode();
		return call("POST", path + "?wait=true", query).getJsonArray("data");
	}

	@Test
	void searchEachType() {
		call("POST", "/projects", "{\"name\":\"demo\",\"schema\":{\"name\":\"folder\"}}");
		call("POST", "/projects", "{\"name\":\"manual\",\"schema\":{\"name\":\"folder\"}}");
		call("POST", "/microschemas", "{\"name\":\"vcard\",\"fields\":[{\"name\":\"firstName\",\"type\":\"string\"}]}");
		// GET /<project name> returns the project, whose rootNode becomes intro's parent.
		String base = call("GET", "/demo", null).getJsonObject("rootNode").getString("uuid");
		String intro = mesh.internal().meshLocalClientImpl().createNode("demo", new JsonObject().put("schema", new JsonObject().put("name", "content"))
			.put("parentNode", new JsonObject().put("uuid", base)).put("fields", new JsonObject().put("slug", "intro").put("title", "The introduction")
			.put("content", "<p>Read<b>carefully</b></p>")))
			.blockingGet().uuid;
		assertEquals(intro, search("/demo/search/nodes", "fields.title", "introduction").getJsonObject(0).getString("uuid"));
		// The HTML content field must also be indexed as content_plain containing the word
		// "carefully".
		assertEquals(1, search("/demo/search/nodes", "fields.content_plain", "carefully").size());
		JsonArray found = search("/search/projects", "name", "demo");
		// Exactly one project matches "demo", since the manual project's name holds no such word.
		assertEquals(1, found.size());
		assertEquals("demo", found.getJsonObject(0).getString("name"));
		assertEquals("manual", search("/search/projects", "name", "manual").getJsonObject(0).getString("name"));
		assertEquals("admin", search("/search/roles", "name", "admin").getJsonObject(0).getString("name"));
		assertEquals("vcard", search("/search/microschemas", "name", "vcard").getJsonObject(0).getString("name"));
		assertEquals(400, TestServer.call(mesh, "POST", "/search/roles", "not json", ADMIN).statusCode());
		// A query type the stub does not know makes the stub answer 400, and mesh also answers
		// 400.
		assertEquals(400, TestServer.call(mesh, "POST", "/search/roles", "{\"query\":{\"nothing\":{}}}", ADMIN).statusCode());
		// Sent to the shared server, which was started without an Elasticsearch URL, so search
		// answers 503.
		assertEquals(503, TestServer.call("POST", "/search/roles", "{\"query\":{\"match_all\":{}}}").statusCode());
	}

	@Test
	void syncRepairsMissingAndStaleDocuments() {
		String uuid = call("POST", "/projects", "{\"name\":\"synced\",\"schema\":{\"name\":\"folder\"}}").getString("uuid");
		assertEquals(1, search("/search/projects", "name", "synced").size());
		// Removes the project document straight from the stub's map, so the next search finds
		// nothing until a sync.
		stub.index("mesh-project").remove(uuid);
		// Changes a role document in place, since the map holds the stored object; the test
		// expects this role to be admin after sync.
		JsonObject role = stub.index("mesh-role").values().iterator().next().put("version", "stale").put("name", "stale");
		assertEquals(0, search("/search/projects", "name", "synced").size());
		call("POST", "/search/sync", null);
		assertEquals(1, search("/search/projects", "name", "synced").size());
		assertEquals("admin", stub.index("mesh-role").get(role.getString("uuid")).getString("name"));
		// Deleting the whole mesh-project index makes sync recreate the index as well as refill
		// it.
		new ElasticSearchProvider(mesh.getOptions()).deleteIndex("mesh-project");
		assertEquals(200, TestServer.call(mesh, "POST", "/search/sync", null, ADMIN).statusCode());
		assertEquals(1, search("/search/projects", "name", "synced").size());
	}
}
