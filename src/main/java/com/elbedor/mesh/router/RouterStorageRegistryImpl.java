/*
 * Builds the root, API and shared project routers once and mounts the API router at /api/v2.
 * Projects are mounted and unmounted by name on the API router, and the two routes of each mount
 * are kept so they can be removed together. All projects share one project router, so a route
 * added to it answers under every project.
 */
package com.elbedor.mesh.router;

import io.vertx.core.Vertx;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.BodyHandler;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The routers: global routes under /api/v2/, and the project router mounted at /api/v2/&lt;project&gt;/ for each project.
 */
@Singleton
public class RouterStorageRegistryImpl {

	public static final String API = "/api/v2";

	private final Router root;
	private final Router apiRouter;
	private final Router projectRouter;
	private final Map<String, List<Route>> projectMounts = new ConcurrentHashMap<>();

	@Inject
	public RouterStorageRegistryImpl(Vertx vertx) {
		root = Router.router(vertx);
		apiRouter = Router.router(vertx);
		projectRouter = Router.router(vertx);
		// Added first, so every request has its body read before it reaches a handler; false turns
		// off file upload handling.
		root.route().handler(BodyHandler.create(false));
		root.route(API + "/*").subRouter(apiRouter);
	}

	public Router getRoot() {
		return root;
	}

	public Router getApiRouter() {
		return apiRouter;
	}

	public Router getProjectRouter() {
		return projectRouter;
	}

	/**
	 * Mount the project router at /api/v2/&lt;name&gt;/.
	 */
	public synchronized void addProjectRouter(String name) {
		if (projectMounts.containsKey(name)) {
			return;
		}
		String path = "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20") + "/*";
		// Runs before the sub-router on the same path and stores the raw name, so handlers in the
		// project router can read projectName.
		Route named = apiRouter.route(path).handler(rc -> {
			rc.put("projectName", name);
			rc.next();
		});
		projectMounts.put(name, List.of(named, apiRouter.route(path).subRouter(projectRouter)));
	}

	public synchronized void removeProjectRouter(String name) {
		List<Route> routes = projectMounts.remove(name);
		if (routes != null) {
			routes.forEach(Route::remove);
		}
	}

	public boolean hasProjectRouter(String name) {
		return projectMounts.containsKey(name);
	}
}
