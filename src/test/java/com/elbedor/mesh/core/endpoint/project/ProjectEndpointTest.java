/*
 * Exercises the project endpoints: a project is reachable at a path named after it, a rename moves
 * that path, deletion removes both routes, each project has a language list, and bad requests get
 * their status codes.
 */
package com.elbedor.mesh.core.endpoint.project;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class ProjectEndpointTest {

	private static int create(String name, String schema) {
		// Returns only the status code, so the error cases can use it as well.
		return call("POST", "/projects", "{\"name\":\"" + name + "\",\"schema\":{\"name\":\"" + schema + "\"}}").statusCode();
	}

	@Test
	void crud() {
		create("p-docs", "folder");
		// A project is read at /name, not only at /projects/uuid.
		JsonObject docs = json(call("GET", "/p-docs", null));
		String uuid = docs.getString("uuid");
		assertNotNull(docs.getJsonObject("rootNode").getString("uuid"));
		assertEquals("p-manual", json(call("POST", "/projects/" + uuid, "{\"name\":\"p-manual\"}")).getString("name"));
		assertEquals(uuid, json(call("GET", "/p-manual", null)).getString("uuid"));
		// After the rename the old name no longer resolves.
		assertEquals(404, call("GET", "/p-docs", null).statusCode());
		assertEquals(204, call("DELETE", "/projects/" + uuid, null).statusCode());
		assertEquals(404, call("GET", "/p-manual", null).statusCode());
		assertEquals(404, call("GET", "/projects/" + uuid, null).statusCode());
	}

	@Test
	void languages() {
		// The name contains a space, so the paths below use %20.
		create("p lang", "folder");
		// A new project has exactly one language, and de is not among them.
		assertEquals(1, json(call("GET", "/p%20lang/languages", null)).getJsonObject("_metainfo").getInteger("totalCount"));
		assertEquals("English", json(call("GET", "/p%20lang/languages/en", null)).getString("name"));
		assertEquals(404, call("GET", "/p%20lang/languages/de", null).statusCode());
	}

	@Test
	void errorPaths() {
		assertEquals(201, create("p-twice", "folder"));
		assertEquals(409, create("p-twice", "folder"));
		// A missing schema gets 400, and so does an unknown schema on the next line.
		assertEquals(400, call("POST", "/projects", "{\"name\":\"p-none\"}").statusCode());
		assertEquals(400, create("p-none", "nope"));
		// An empty name gets 400.
		assertEquals(400, create("", "folder"));
		assertEquals(404, call("GET", "/projects/nothing", null).statusCode());
		assertEquals(404, call("GET", "/p-nothing", null).statusCode());
	}
}
