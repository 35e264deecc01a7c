/*
 * Checks authentication: the default login that TestServer.call sends, a token from /auth/login
 * used as a Bearer header, and 401 for a wrong Basic password, a wrong login password and an
 * unknown token.
 */
package com.elbedor.mesh;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void loginMeAndWrongPassword() {
		// The three-argument call sends default credentials; the test expects them to belong to an
		// admin.
		assertTrue(json(call("GET", "/auth/me", null)).getBoolean("admin"));
		String token = json(call("POST", "/auth/login", "{\"username\":\"admin\",\"password\":\"admin\"}", null)).getString("token");
		assertEquals("admin", json(call("GET", "/auth/me", null, "Bearer " + token)).getString("username"));
		String wrong = "Basic " + Base64.getEncoder().encodeToString("admin:wrong".getBytes());
		// A four-argument call replaces the default credentials with the given Authorization
		// value.
		assertEquals(401, call("GET", "/auth/me", null, wrong).statusCode());
		assertEquals(401, call("POST", "/auth/login", "{\"username\":\"admin\",\"password\":\"wrong\"}", null).statusCode());
		assertEquals(401, call("GET", "/auth/me", null, "Bearer nonsense").statusCode());
	}
}
