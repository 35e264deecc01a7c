/*
 * Walks a microschema through its lifecycle: create, diff, assign to a project, update, and delete
 * while still assigned and after unassigning. The error cases check validation of fields and
 * names.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.test.TestServer;

import org.junit.jupiter.api.Test;

class MicroschemaEndpointTest {

	/**
	 * The second field's name is filled in with formatted, so each call differs only in that
	 * field.
	 */
	private static final String VCARD = "{\"name\":\"ms_vcard\",\"fields\":[{\"name\":\"firstName\",\"type\":\"string\"},{\"name\":\"%s\",\"type\":\"string\"}]}";

	@Test
	void crud() {
		String uuid = json(call("POST", "/microschemas", VCARD.formatted("lastName"))).getString("uuid");
		call("POST", "/projects", "{\"name\":\"ms-demo\",\"schema\":{\"name\":\"folder\"}}");
		// Replacing lastName with email gives two changes, a removal and an addition, as in
		// MicroschemaComparatorTest.
		assertEquals(2, json(call("POST", "/microschemas/" + uuid + "/diff", VCARD.formatted("email"))).getJsonArray("changes").size());
		assertEquals(200, call("POST", "/ms-demo/microschemas/" + uuid, null).statusCode());
		assertEquals("2.0", json(call("POST", "/microschemas/" + uuid, VCARD.formatted("email"))).getString("version"));
		// The project's initial branch follows the update: its only assignment already points to
		// version 2.0.
		assertEquals("2.0", TestServer.mesh().internal().database().tx(tx -> tx.findFirst(HibProject.class, "name", "ms-demo")
			.getInitialBranch().getVersionAssignments().get(0).getVersion().getVersion()));
		// Deleting a microschema that a project still uses gets 409; it succeeds after the project
		// unassigns it.
		assertEquals(409, call("DELETE", "/microschemas/" + uuid, null).statusCode());
		assertEquals(204, call("DELETE", "/ms-demo/microschemas/" + uuid, null).statusCode());
		assertEquals(0, json(call("GET", "/ms-demo/microschemas", null)).getJsonArray("data").size());
		assertEquals(204, call("DELETE", "/microschemas/" + uuid, null).statusCode());
	}

	@Test
	void errorPaths() {
		String field = "{\"name\":\"ms_bad\",\"fields\":[{\"name\":\"a\",\"type\":\"%s\"},{\"name\":\"%s\",\"type\":\"string\"}]}";
		// Two fields named a get 400.
		assertEquals(400, call("POST", "/microschemas", field.formatted("string", "a")).statusCode());
		// The field type binary is refused in a microschema.
		assertEquals(400, call("POST", "/microschemas", field.formatted("binary", "b")).statusCode());
		// A name with a space gets 400.
		assertEquals(400, call("POST", "/microschemas", "{\"name\":\"ms bad\"}").statusCode());
		assertEquals(400, call("POST", "/microschemas", "{\"fields\":[]}").statusCode());
		assertEquals(201, call("POST", "/microschemas", "{\"name\":\"ms_twice\"}").statusCode());
		assertEquals(409, call("POST", "/microschemas", "{\"name\":\"ms_twice\"}").statusCode());
		// A diff against an unknown uuid gets 404.
		assertEquals(404, call("POST", "/microschemas/nothing/diff", "{\"name\":\"ms_x\"}").statusCode());
	}
}
