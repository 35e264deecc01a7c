package com.elbedor.mesh.core.endpoint.webrootfield;

import static com.elbedor.mesh.core.endpoint.node.NodeTest.CLIENT;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.create;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.docs;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.j;
import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WebRootFieldTest {

	static String setup;

	@BeforeAll
	static void nodes() {
		String docs = docs("p9");
		String intro = create("p9", "content", docs, "{'slug':'intro','title':'Intro'}").blockingGet().uuid;
		setup = create("p9", "content", docs, "{'slug':'setup'}").blockingGet().uuid;
		CLIENT.updateNode("p9", intro, j("{'language':'de','fields':{'title':'Einleitung'}}")).blockingGet();
	}

	@Test
	void webrootFieldJob() {
		assertEquals("Intro", call("GET", "/p9/webrootfield/title/docs/intro", null).body());
		assertEquals("Einleitung", CLIENT.webrootField("p9", "title", "docs/intro", "lang", "de").blockingGet());
		call("POST", "/p9/webrootfield/title/docs/intro?lang=de", "Neu");
		assertEquals("Neu", call("GET", "/p9/webrootfield/title/docs/intro?lang=de", null).body());
		assertEquals(404, call("GET", "/p9/webrootfield/title/docs/nothing", null).statusCode());
		assertEquals(404, call("GET", "/p9/webrootfield/teaser/docs/intro", null).statusCode());
	}

	@Test
	void navigationRoot() {
		JsonObject navigation = json(call("GET", "/p9/navroot/docs?maxDepth=1", null));
		assertEquals("docs", navigation.getJsonObject("node").getJsonObject("fields").getString("slug"));
		assertEquals(2, navigation.getJsonArray("children").size());
	}

	@Test
	void linkRules() {
		String teaser = "{{mesh.link(\"" + setup + "\", \"en\")}} {{mesh.link(\"nothing\")}}";
		CLIENT.updateNode("p9", setup, new JsonObject().put("fields", new JsonObject().put("teaser", teaser))).blockingGet();
		String[] expected = { "off", teaser, "short", "/docs/setup /error/404", "medium", "/p9/docs/setup /error/404", "full", "/api/v2/p9/webroot/docs/setup /error/404" };
		for (int i = 0; i < 8; i += 2) {
			assertEquals(expected[i + 1], CLIENT.findNodeByUuid("p9", setup, "resolveLinks", expected[i]).blockingGet().fields.get("teaser"));
		}
	}
}
