/*
 * Runs two clustered servers in one JVM, each told to reach the other only through clusterMembers
 * on loopback. The tests check that writes and admin config sent to b take effect on a. They then
 * check that after a shuts down, b first refuses writes with 503 and later performs them itself.
 * The order annotations matter: the second test shuts a down, so it must run last.
 */
package com.elbedor.mesh.distributed;

import static com.elbedor.mesh.test.TestServer.ADMIN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;
import com.elbedor.mesh.test.TestServer;

import io.vertx.core.json.JsonObject;

import java.net.ServerSocket;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Two members in one JVM on loopback: a (started first, so the master) and b.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClusterTest {

	private static Mesh a;
	private static Mesh b;

	@BeforeAll
	static void start() throws Exception {
		int portA = freePort();
		int portB = freePort();
		// The cluster name carries portA, so each run uses a name of its own.
		String cluster = "test-" + portA;
		a = TestServer.start(options("a", cluster, portA, portB));
		b = TestServer.start(options("b", cluster, portB, portA));
	}

	@AfterAll
	static void stop() throws Exception {
		a.shutdown();
		b.shutdown();
	}

	@Test
	@Order(1)
	void electionAndDelegation() throws Exception {
		// b forwards the write to the master a (once a's read-only time after b joined is over)
		String uuid = new JsonObject(until(b, 201, "POST", "/groups", "{\"name\":\"c-via-b\"}").body()).getString("uuid");
		assertEquals("c-via-b", new JsonObject(TestServer.call(a, "GET", "/groups/" + uuid, null, ADMIN).body()).getString("name"));
		// The test expects b to answer 404 for the group at this point, although a holds it.
		assertEquals(404, TestServer.call(b, "GET", "/groups/" + uuid, null, ADMIN).statusCode());
		// so do the admin routes
		TestServer.call(b, "POST", "/admin/config", "{\"readOnly\":true}", ADMIN);
		// The readOnly flag posted to b shows up in a's config, so admin writes are forwarded too;
		// the next call resets it so later writes are accepted.
		assertEquals(true, new JsonObject(TestServer.call(a, "GET", "/admin/config", null, ADMIN).body()).getBoolean("readOnly"));
		TestServer.call(b, "POST", "/admin/config", "{\"readOnly\":false}", ADMIN);
	}

	@Test
	@Order(2)
	void readOnlyWhileMemberLeaves() throws Exception {
		a.shutdown();
		String group = "{\"name\":\"c-after-a\"}";
		// Right after a leaves, b is expected to answer 503 to writes; until polls until that
		// status appears.
		assertEquals(503, until(b, 503, "POST", "/groups", group).statusCode());
		// b is the master now and writes itself
		String uuid = new JsonObject(until(b, 201, "POST", "/groups", group).body()).getString("uuid");
		assertEquals(200, TestServer.call(b, "GET", "/groups/" + uuid, null, ADMIN).statusCode());
	}

	private static OrientDBMeshOptions options(String name, String cluster, int port, int other) {
		OrientDBMeshOptions options = new OrientDBMeshOptions();
		options.nodeName = name;
		options.clusterEnabled = true;
		options.clusterName = cluster;
		options.clusterPort = port;
		// Each member lists only the other member's cluster port, so they find each other on
		// 127.0.0.1.
		options.clusterMembers = "127.0.0.1:" + other;
		options.coordinatorMode = "CUD";
		options.topologyChangeReadOnly = true;
		options.topologyLockDelayMillis = 3000;
		return options;
	}

	/**
	 * Binds port 0 to learn a port the OS reports as free, then closes the socket so the server
	 * can bind that port.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Retries every 200 ms until the expected status appears, at most 76 calls (about 15 seconds).
	 * It returns the last response even on timeout, so callers still assert the status.
	 */
	private static HttpResponse<String> until(Mesh mesh, int status, String method, String path, String body) throws Exception {
		HttpResponse<String> response = TestServer.call(mesh, method, path, body, ADMIN);
		for (int i = 0; i < 75 && response.statusCode() != status; i++) {
			Thread.sleep(200);
			response = TestServer.call(mesh, method, path, body, ADMIN);
		}
		return response;
	}

}
