package com.elbedor.mesh.core.endpoint.project;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class ProjectEndpointTest {

	@Test
	void projectJob() {
		JsonObject created = json(call("POST", "/projects", "{\"name\":\"p-docs\",\"schema\":{\"name\":\"folder\"}}"));
		String uuid = created.getString("uuid");
		assertNotNull(created.getJsonObject("rootNode").getString("uuid"));
		assertEquals(uuid, json(call("GET", "/p-docs", null)).getString("uuid"));
		assertEquals("p-manual", json(call("POST", "/projects/" + uuid, "{\"name\":\"p-manual\"}")).getString("name"));
		assertEquals(uuid, json(call("GET", "/p-manual", null)).getString("uuid"));
		assertEquals(404, call("GET", "/p-docs", null).statusCode());
		assertEquals(204, call("DELETE", "/projects/" + uuid, null).statusCode());
		assertEquals(404, call("GET", "/p-manual", null).statusCode());
		assertEquals(404, call("GET", "/projects/" + uuid, null).statusCode());
	}

	@Test
	void languages() {
		call("POST", "/projects", "{\"name\":\"p-lang\",\"schema\":{\"name\":\"folder\"}}");
		assertEquals(1, json(call("GET", "/p-lang/languages", null)).getJsonObject("_metainfo").getInteger("totalCount"));
		assertEquals("English", json(call("GET", "/p-lang/languages/en", null)).getString("name"));
		assertEquals(404, call("GET", "/p-lang/languages/de", null).statusCode());
	}

	@Test
	void errorPaths() {
		assertEquals(201, call("POST", "/projects", "{\"name\":\"p-twice\",\"schema\":{\"name\":\"folder\"}}").statusCode());
		assertEquals(409, call("POST", "/projects", "{\"name\":\"p-twice\",\"schema\":{\"name\":\"folder\"}}").statusCode());
		assertEquals(400, call("POST", "/projects", "{\"name\":\"p-none\"}").statusCode());
		assertEquals(400, call("POST", "/projects", "{\"name\":\"p-none\",\"schema\":{\"name\":\"nope\"}}").statusCode());
		assertEquals(400, call("POST", "/projects", "{\"schema\":{\"name\":\"folder\"}}").statusCode());
		assertEquals(404, call("GET", "/projects/nothing", null).statusCode());
		assertEquals(404, call("GET", "/p-nothing", null).statusCode());
	}
}
