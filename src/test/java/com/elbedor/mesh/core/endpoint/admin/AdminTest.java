/*
 * Exercises the admin endpoints: the consistency check and repair on a deliberately broken graph,
 * the debug-info zip with and without an include filter, and the read-only switch.
 */
package com.elbedor.mesh.core.endpoint.admin;

import static com.elbedor.mesh.test.TestServer.ADMIN;
import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static com.elbedor.mesh.test.TestServer.mesh;
import static com.elbedor.mesh.test.TestServer.port;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.db.Database;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

class AdminTest {

	@Test
	void checkAndRepairBrokenGraph() {
		Database db = mesh().internal().database();
		// A field container created outside any node is the broken element that check and repair
		// are expected to find.
		String uuid = db.tx(tx -> tx.create(HibNodeFieldContainer.class).getUuid());
		JsonObject check = json(call("GET", "/admin/consistency/check", null));
		assertEquals("INCONSISTENT", check.getString("result"));
		// The check reports two findings for this container, each with its repair action and
		// repaired false; check only reports and never repairs.
		assertEquals(List.of("DELETE false", "NONE false"), repairs(check, uuid));
		// Repair runs only the DELETE action and reports it done.
		assertEquals(List.of("DELETE true"), repairs(json(call("POST", "/admin/consistency/repair", null)), uuid));
		assertEquals(List.of(), repairs(json(call("GET", "/admin/consistency/check", null)), uuid));
		// The repair removed the container from the database.
		assertNull(db.tx(tx -> tx.load(HibNodeFieldContainer.class, uuid)));
	}

	private static List<String> repairs(JsonObject result, String uuid) {
		// Keeps only the findings for the given uuid, so inconsistencies left by other tests do
		// not affect the result.
		return result.getJsonArray("inconsistencies").stream().map(JsonObject.class::cast).filter(i -> uuid.equals(i.getString("elementUuid")))
			.map(i -> i.getString("repairAction") + " " + i.getBoolean("repaired")).toList();
	}

	@Test
	void debugInfoZip() throws Exception {
		Map<String, Object> entries = debugInfo("");
		// With no include parameter the zip holds all five entries.
		assertEquals(Set.of("consistencyCheck.json", "databaseDump.json", "entities.json", "migrationStatus.json", "status.json"), entries.keySet());
		assertTrue(((JsonObject) entries.get("entities.json")).getJsonObject("User").getInteger("count") > 0);
		assertEquals("READY", ((JsonObject) debugInfo("?include=status,entities").get("status.json")).getString("status"));
		// include limits the zip to the named parts.
		assertEquals(Set.of("status.json", "entities.json"), debugInfo("?include=status,entities").keySet());
	}

	private static Map<String, Object> debugInfo(String query) throws Exception {
		// Built by hand rather than through call because the body is a zip archive, and ADMIN is
		// added as the Authorization header.
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port() + "/api/v2/admin/debuginfo" + query)).header("Authorization", ADMIN).build();
		Map<String, Object> entries = new HashMap<>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(HttpClient.newHttpClient().send(request, BodyHandlers.ofByteArray()).body()))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				// Every entry is decoded as JSON, so an entry that is not JSON fails the test.
				entries.put(entry.getName(), Json.decodeValue(new String(zip.readAllBytes())));
			}
		}
		return entries;
	}

	@Test
	void readOnly() {
		assertEquals("READY", json(call("GET", "/admin/status", null)).getString("status"));
		try {
			assertTrue(json(call("POST", "/admin/config", "{\"readOnly\":true}")).getBoolean("readOnly"));
			assertTrue(json(call("GET", "/admin/config", null)).getBoolean("readOnly"));
			// In read-only mode a write gets 503 and nothing is created, which is why the same
			// name succeeds later.
			assertEquals(503, call("POST", "/groups", "{\"name\":\"ro-group\"}").statusCode());
		} finally {
			// Reset in finally so that a failed assertion cannot leave the server read-only for
			// other tests.
			call("POST", "/admin/config", "{\"readOnly\":false}");
		}
		// 201 shows that writes are accepted again.
		assertEquals(201, call("POST", "/groups", "{\"name\":\"ro-group\"}").statusCode());
	}
}
