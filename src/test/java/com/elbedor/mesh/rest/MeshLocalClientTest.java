/*
 * Uses the in-process local client to create a project and a group, then reads them back through
 * that client and over HTTP, so both paths must reach the same data. A second group with the same
 * name surfaces as GenericRestException carrying 409. The l- name prefix keeps these entities
 * apart from other tests on the shared server.
 */
package com.elbedor.mesh.rest;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elbedor.mesh.core.rest.error.GenericRestException;
import com.elbedor.mesh.test.TestServer;

import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class MeshLocalClientTest {

	@Test
	void localClient() {
		MeshLocalClientImpl client = TestServer.mesh().internal().meshLocalClientImpl();
		String project = client.projects().create(new JsonObject("{\"name\":\"l-demo\",\"schema\":{\"name\":\"folder\"}}")).blockingGet().uuid;
		String group = client.groups().create(new JsonObject().put("name", "l-editors")).blockingGet().uuid;
		assertEquals("l-editors", client.groups().findByUuid(group).blockingGet().name);
		// Page 1 with one item per page holds exactly one entry, however many groups other tests
		// have created.
		assertEquals(1, client.groups().findPage(1, 1).blockingGet().getJsonArray("data").size());
		assertEquals("l-demo", json(call("GET", "/projects/" + project, null)).getString("name"));
		assertEquals(group, json(call("GET", "/groups/" + group, null)).getString("uuid"));
		JsonObject twice = new JsonObject().put("name", "l-editors");
		// The conflict arrives as the exception thrown by blockingGet, and its status is read from
		// it.
		assertEquals(409, assertThrows(GenericRestException.class, () -> client.groups().create(twice).blockingGet()).getStatus());
	}
}
