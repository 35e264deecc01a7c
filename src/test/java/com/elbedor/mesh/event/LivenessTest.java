/*
 * Checks the health and cluster status routes on the shared server. It also checks that a liveness
 * manager whose ping consumer stops replying makes /health/live answer 503 with a "No answer"
 * message, and 200 again once something replies on that address.
 */
package com.elbedor.mesh.event;

import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static com.elbedor.mesh.test.TestServer.mesh;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbedor.mesh.etc.config.MeshOptions;

import io.vertx.core.Vertx;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class LivenessTest {

	@Test
	void healthRoutes() {
		assertEquals(200, call("GET", "/health/live", null, null).statusCode());
		assertEquals(200, call("GET", "/health/ready", null, null).statusCode());
		assertEquals("ONLINE", json(call("GET", "/admin/cluster/status", null)).getJsonArray("instances").getJsonObject(0).getString("status"));
		// The health routes answer without credentials, but cluster status answers 401 when no
		// Authorization header is sent.
		assertEquals(401, call("GET", "/admin/cluster/status", null, null).statusCode());
	}

	@Test
	void missedPingMarksNotLive() throws Exception {
		Vertx vertx = mesh().internal().vertx();
		MeshOptions options = new MeshOptions();
		options.nodeName = "liveness-test";
		// A 50 ms interval and timeout make a missed ping show up within roughly 100 ms, well
		// inside await's polling window.
		options.livenessCheckIntervalMillis = 50;
		options.livenessCheckTimeoutMillis = 50;
		EventBusLivenessManagerImpl manager = new EventBusLivenessManagerImpl(() -> vertx, mesh().internal().liveness(), null, options);
		manager.startRegularChecks();
		// Unregistering the consumer that answers pings makes the next check time out.
		manager.consumer.unregister();
		assertTrue(json(await(503)).getString("message").startsWith("No answer"));
		// A new consumer on the same address that replies to every message makes the checks
		// succeed again.
		vertx.eventBus().consumer(manager.consumer.address(), m -> m.reply(null));
		await(200);
	}

	/**
	 * Polls every 50 ms and fails the test after 101 tries (about 5 seconds) without the expected
	 * status.
	 */
	private static HttpResponse<String> await(int status) throws InterruptedException {
		for (int i = 0;; i++) {
			HttpResponse<String> response = call("GET", "/health/live", null, null);
			if (response.statusCode() == status) {
				return response;
			}
			assertTrue(i < 100);
			Thread.sleep(50);
		}
	}
}
