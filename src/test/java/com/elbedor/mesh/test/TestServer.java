/*
 * Holds the server most tests share, started on first use through mesh(). It also provides HTTP
 * helpers that send requests to a server's actual port under /api/v2, with the admin header by
 * default. start overwrites port, host and the upload and image cache directories of whatever
 * options it receives, so several servers in one JVM do not collide.
 */
package com.elbedor.mesh.test;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.MeshImpl;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;

import io.vertx.core.json.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.Base64;

/**
 * The server the tests share: started once per JVM, in process, on a free port, with an in-memory database.
 */
public final class TestServer {

	private static Mesh mesh;
	private static final HttpClient CLIENT = HttpClient.newHttpClient();
	/**
	 * A Basic Authorization value holding admin:admin in Base64, used for every call unless a test
	 * passes its own header or null.
	 */
	public static final String ADMIN = "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes());

	private TestServer() {
	}

	/**
	 * Synchronized so that concurrent first calls start only one shared server.
	 */
	public static synchronized Mesh mesh() {
		if (mesh == null) {
			mesh = start(new OrientDBMeshOptions());
		}
		return mesh;
	}

	/**
	 * Start a server with the given options on a free port and temporary directories.
	 */
	public static Mesh start(OrientDBMeshOptions options) {
		try {
			// Port 0 lets the server pick a free port; callers read the bound port back from
			// coreVerticleLoader.
			options.httpPort = 0;
			options.httpHost = "127.0.0.1";
			options.uploadDirectory = Files.createTempDirectory("mesh-upload").toString();
			options.imageCacheDirectory = Files.createTempDirectory("mesh-cache").toString();
			return new MeshImpl(options).run();
		} catch (Exception e) {
			// Wraps checked startup failures so that static initializers and test setup can call
			// start without a throws clause.
			throw new IllegalStateException(e);
		}
	}

	public static int port() {
		return mesh().internal().coreVerticleLoader().getPort();
	}

	/**
	 * Call the shared server as admin; the path is below /api/v2.
	 */
	public static HttpResponse<String> call(String method, String path, String body) {
		return call(method, path, body, ADMIN);
	}

	/**
	 * A null authorization sends no header, which tests use to check 401 answers.
	 */
	public static HttpResponse<String> call(String method, String path, String body, String authorization) {
		return call(mesh(), method, path, body, authorization);
	}

	/**
	 * Call the given server; the path is below /api/v2.
	 */
	public static HttpResponse<String> call(Mesh server, String method, String path, String body, String authorization) {
		try {
			int port = server.internal().coreVerticleLoader().getPort();
			HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/api/v2" + path))
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
			if (authorization != null) {
				request.header("Authorization", authorization);
			}
			return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Parses the body as a JSON object and throws if the body is not one, for example an empty 204
	 * body.
	 */
	public static JsonObject json(HttpResponse<String> response) {
		return new JsonObject(response.body());
	}
}
