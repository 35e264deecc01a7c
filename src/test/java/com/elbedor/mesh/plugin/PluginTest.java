package com.elbedor.mesh.plugin;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PluginTest {

	static String deploy(Path dir) {
		return new JsonObject().put("path", dir.toString()).encode();
	}

	@Test
	void pluginJob() throws Exception {
		Path dir = Files.createTempDirectory("hello-plugin");
		Files.writeString(dir.resolve("plugin.properties"), "plugin.id=hello\nplugin.version=1.0.0\nplugin.class=" + HelloPlugin.class.getName());
		assertEquals("STARTED", json(call("POST", "/admin/plugins", deploy(dir))).getString("status"));
		assertEquals("hello world", call("GET", "/plugins/hello/", null).body());
		assertEquals("admin", new JsonObject(call("GET", "/plugins/hello/me", null).body()).getString("username"));
		assertEquals(401, call("GET", "/plugins/hello/", null, null).statusCode());
		JsonObject listed = json(call("GET", "/admin/plugins", null)).getJsonArray("data").getJsonObject(0);
		assertEquals("{\"id\":\"hello\",\"name\":\"HelloPlugin\",\"version\":\"1.0.0\",\"status\":\"STARTED\"}", listed.encode());
		assertEquals(400, call("POST", "/admin/plugins", deploy(dir)).statusCode());
		assertEquals(204, call("DELETE", "/admin/plugins/hello", null).statusCode());
		assertEquals(404, call("GET", "/plugins/hello/", null).statusCode());
		assertEquals(0, json(call("GET", "/admin/plugins", null)).getJsonArray("data").size());
	}

	@Test
	void deployErrors() throws Exception {
		assertEquals(400, call("POST", "/admin/plugins", deploy(Files.createTempDirectory("empty"))).statusCode());
		assertEquals(400, call("POST", "/admin/plugins", deploy(Path.of("no-such-plugin"))).statusCode());
		assertEquals(404, call("DELETE", "/admin/plugins/nothing", null).statusCode());
	}
}
