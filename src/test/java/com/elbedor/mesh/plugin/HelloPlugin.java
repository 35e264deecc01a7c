/*
 * Plugin serving a global router and a per-project router; PluginTest deploys it by class name.
 * The global / returns a fixed greeting, and /me calls the API's /auth/me with the environment's
 * admin token and relays the body. The project router greets the project name.
 */
package com.elbedor.mesh.plugin;

import io.vertx.ext.web.Router;

import okhttp3.Request;
import okhttp3.Response;

import org.pf4j.PluginWrapper;

/**
 * The README's example plugin.
 */
public class HelloPlugin extends MeshPlugin implements RestPlugin {

	public HelloPlugin(PluginWrapper wrapper, PluginEnvironment env) {
		super(wrapper, env);
	}

	@Override
	public String apiName() {
		return "hello";
	}

	@Override
	public Router createGlobalRouter() {
		Router router = Router.router(environment().vertx());
		router.get("/").handler(rc -> rc.end("hello world"));
		// Uses blockingHandler because OkHttp's execute blocks the thread. With false, Vert.x does
		// not serialize these calls, so requests may run in parallel.
		router.get("/me").blockingHandler(rc -> {
			Request me = new Request.Builder().url(environment().apiUrl() + "/auth/me")
				.header("Authorization", "Bearer " + environment().adminToken()).build();
			try (Response response = environment().client().newCall(me).execute()) {
				rc.end(response.body().string());
			} catch (Exception e) {
				// Any failure, including a body that cannot be read, is passed to the router's
				// failure handling instead of ending the response.
				rc.fail(e);
			}
		}, false);
		return router;
	}

	@Override
	public Router createProjectRouter() {
		Router router = Router.router(environment().vertx());
		router.get("/").handler(rc -> rc.end("hello " + rc.get("projectName")));
		return router;
	}
}
