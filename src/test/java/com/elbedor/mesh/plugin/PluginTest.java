/*
 * Deploys plugins through the admin REST routes from temporary directories. Each holds only a
 * plugin.properties whose plugin.class names a class already on the test classpath. The tests
 * check the routes under /plugins/<apiName>/, listing, undeploying and error statuses. All tests
 * share one server and the plugin id hello, so each leaves no plugin deployed; the empty list
 * asserted at the end of deployAndUndeploy depends on that.
 */
package com.elbedor.mesh.plugin;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PluginTest {

	/**
	 * The deploy request body is a JSON object whose only key, path, names the plugin directory.
	 */
	static String deploy(Path dir) {
		return new JsonObject().put("path", dir.toString()).encode();
	}

	@Test
	void deployAndUndeploy() throws Exception {
		Path dir = Files.createTempDirectory("hello-plugin");
		Files.writeString(dir.resolve("plugin.properties"), "plugin.id=hello\nplugin.version=1.0.0\nplugin.class=" + HelloPlugin.class.getName());
		assertEquals("STARTED", json(call("POST", "/admin/plugins", deploy(dir))).getString("status"));
		assertEquals("hello world", call("GET", "/plugins/hello/", null).body());
		// /me relays /auth/me called with the plugin's admin token, so the answer names the admin
		// user.
		assertEquals("admin", new JsonObject(call("GET", "/plugins/hello/me", null).body()).getString("username"));
		// Plugin routes still need credentials: without an Authorization header they answer 401.
		assertEquals(401, call("GET", "/plugins/hello/", null, null).statusCode());
		JsonObject listed = json(call("GET", "/admin/plugins", null)).getJsonArray("data").getJsonObject(0);
		assertEquals("{\"id\":\"hello\",\"name\":\"HelloPlugin\",\"version\":\"1.0.0\",\"status\":\"STARTED\"}", listed.encode());
		// Deploying the same directory while hello is deployed is rejected with 400.
		assertEquals(400, call("POST", "/admin/plugins", deploy(dir)).statusCode());
		assertEquals(204, call("DELETE", "/admin/plugins/hello", null).statusCode());
		assertEquals(404, call("GET", "/plugins/hello/", null).statusCode());
		assertEquals(0, json(call("GET", "/admin/plugins", null)).getJsonArray("data").size());
	}

	/**
	 * A plugin whose dependency is missing is not kept; undeploying the dependency undeploys the plugin that needs it.
	 */
	@Test
	void dependencies() throws Exception {
		Path hello = Files.createTempDirectory("hello-plugin");
		Files.writeString(hello.resolve("plugin.properties"), "plugin.id=hello\nplugin.version=1.0.0\nplugin.dependencies=lib\nplugin.class=" + HelloPlugin.class.getName());
		Path lib = Files.createTempDirectory("lib-plugin");
		// lib names pf4j's base Plugin class, so it adds no REST routes and serves only as the
		// dependency.
		Files.writeString(lib.resolve("plugin.properties"), "plugin.id=lib\nplugin.version=1.0.0\nplugin.class=org.pf4j.Plugin");
		// hello is refused with 400 while lib, which it depends on, is not deployed.
		assertEquals(400, call("POST", "/admin/plugins", deploy(hello)).statusCode());
		assertEquals(201, call("POST", "/admin/plugins", deploy(lib)).statusCode());
		assertEquals(201, call("POST", "/admin/plugins", deploy(hello)).statusCode());
		// Removing lib also takes hello down, so hello's route answers 404 afterwards.
		assertEquals(204, call("DELETE", "/admin/plugins/lib", null).statusCode());
		assertEquals(404, call("GET", "/plugins/hello/", null).statusCode());
	}

	@Test
	void deployErrors() throws Exception {
		// A directory without plugin.properties and a path that does not exist both give 400;
		// undeploying an unknown id gives 404.
		assertEquals(400, call("POST", "/admin/plugins", deploy(Files.createTempDirectory("empty"))).statusCode());
		assertEquals(400, call("POST", "/admin/plugins", deploy(Path.of("no-such-plugin"))).statusCode());
		assertEquals(404, call("DELETE", "/admin/plugins/nothing", null).statusCode());
	}
}
