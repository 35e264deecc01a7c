/*
 * Exercises the group REST endpoints: create, paged listing, rename, delete, and the status code
 * for each kind of bad input.
 */
package com.elbedor.mesh.core.endpoint.group;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class GroupEndpointTest {

	@Test
	void crud() {
		JsonObject editors = json(call("POST", "/groups", "{\"name\":\"g-editors\"}"));
		String uuid = json(call("POST", "/groups", "{\"name\":\"g-authors\"}")).getString("uuid");
		assertEquals("admin", editors.getJsonObject("creator").getString("name"));
		// perPage=1 makes every page hold one group, so with the two groups created here page 2 is
		// filled.
		JsonObject page = json(call("GET", "/groups?perPage=1&page=2", null));
		assertEquals(1, page.getJsonArray("data").size());
		int total = page.getJsonObject("_metainfo").getInteger("totalCount");
		// With one item per page the page count equals the total.
		assertEquals(total, page.getJsonObject("_metainfo").getInteger("pageCount"));
		// A POST to an existing uuid updates the group and returns it.
		assertEquals("g-writers", json(call("POST", "/groups/" + uuid, "{\"name\":\"g-writers\"}")).getString("name"));
		assertEquals("g-writers", json(call("GET", "/groups/" + uuid, null)).getString("name"));
		assertEquals(204, call("DELETE", "/groups/" + uuid, null).statusCode());
		assertEquals(404, call("GET", "/groups/" + uuid, null).statusCode());
	}

	@Test
	void errorPaths() {
		assertEquals(400, call("POST", "/groups", "{\"name\":\"\"}").statusCode());
		// A body that is not JSON gets 400.
		assertEquals(400, call("POST", "/groups", "not json").statusCode());
		assertEquals(201, call("POST", "/groups", "{\"name\":\"g-twice\"}").statusCode());
		// A second group with the same name gets 409.
		assertEquals(409, call("POST", "/groups", "{\"name\":\"g-twice\"}").statusCode());
		assertEquals(404, call("POST", "/groups/nothing", "{\"name\":\"x\"}").statusCode());
		// The four-argument call with a null header sends no credentials, so the server answers
		// 401.
		assertEquals(401, call("GET", "/groups", null, null).statusCode());
		// A page number that is not numeric gets 400.
		assertEquals(400, call("GET", "/groups?page=zero", null).statusCode());
	}
}
