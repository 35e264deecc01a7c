/*
 * Mounts the routers of REST plugins on the API and project routers, and records the routes it
 * adds under each API name so they can all be removed again.
 */
package com.elbedor.mesh.plugin.registry;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.plugin.RestPlugin;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.pf4j.PluginRuntimeException;

/**
 * Mounts the routers of REST plugins, secured, at plugins/&lt;apiName&gt;/ of the global and the project router.
 */
@Singleton
public class RestPluginRegistry {

	private final RouterStorageRegistryImpl storage;
	private final MeshAuthChainImpl chain;
	private final Map<String, List<Route>> mounts = new ConcurrentHashMap<>();

	@Inject
	public RestPluginRegistry(RouterStorageRegistryImpl storage, MeshAuthChainImpl chain) {
		this.storage = storage;
		this.chain = chain;
	}

	public void register(RestPlugin plugin) {
		// Registering the same API name twice throws, even when the first plugin mounted no
		// router.
		if (mounts.containsKey(plugin.apiName())) {
			throw new PluginRuntimeException("The API name {} is taken", plugin.apiName());
		}
		List<Route> routes = new ArrayList<>();
		mount(routes, storage.getApiRouter(), plugin.apiName(), plugin.createGlobalRouter());
		mount(routes, storage.getProjectRouter(), plugin.apiName(), plugin.createProjectRouter());
		mounts.put(plugin.apiName(), routes);
	}

	private void mount(List<Route> routes, Router parent, String apiName, Router router) {
		if (router != null) {
			String path = "/plugins/" + apiName + "/*";
			// The route with the auth chain is added before the sub-router on the same path, and
			// Vert.x tries routes in the order they were added, so the auth handlers run first.
			Route auth = parent.route(path);
			chain.secure(auth);
			routes.add(auth);
			routes.add(parent.route(path).subRouter(router));
		}
	}

	public void unregister(RestPlugin plugin) {
		List<Route> routes = mounts.remove(plugin.apiName());
		if (routes != null) {
			routes.forEach(Route::remove);
		}
	}
}
