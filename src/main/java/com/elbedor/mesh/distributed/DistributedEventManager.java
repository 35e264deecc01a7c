/*
 * Keeps each member's project routes and caches in step with changes made anywhere in the cluster.
 * start registers one event bus consumer per element type and action. handle then adjusts the
 * project routers for the three project addresses and, for every address, clears the permission
 * cache and the cache registry. Vert.x is fetched lazily, so start needs a running Vert.x.
 */
package com.elbedor.mesh.distributed;

import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.cache.PermissionCache;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import dagger.Lazy;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.Message;
import io.vertx.core.json.JsonObject;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Follows the changes of all members over the clustered event bus: project changes move the project routers, every change clears the caches.
 */
@Singleton
public class DistributedEventManager {

	private static final String[] TYPES = { "user", "group", "role", "project", "schema", "microschema", "node", "branch" };

	private final Lazy<Vertx> vertx;
	private final RouterStorageRegistryImpl routers;
	private final Lazy<PermissionCache> permCache;
	private final CacheRegistry cacheRegistry;

	@Inject
	public DistributedEventManager(Lazy<Vertx> vertx, Lazy<Database> db, RouterStorageRegistryImpl routerStorageRegistry, Lazy<PermissionCache> permCache, CacheRegistry cacheRegistry) {
		this.vertx = vertx;
		this.routers = routerStorageRegistry;
		this.permCache = permCache;
		this.cacheRegistry = cacheRegistry;
	}

	public void start() {
		// Eight types times three actions give 24 addresses, such as mesh.node.updated.
		for (String type : TYPES) {
			for (String action : new String[] { "created", "updated", "deleted" }) {
				vertx.get().eventBus().<JsonObject>consumer("mesh." + type + "." + action, this::handle);
			}
		}
	}

	private void handle(Message<JsonObject> message) {
		String name = message.body().getString("name");
		String previous = message.body().getString("previousName");
		switch (message.address()) {
			case "mesh.project.created" -> routers.addProjectRouter(name);
			case "mesh.project.deleted" -> routers.removeProjectRouter(name);
			// A rename carries previousName, and the old route is dropped before the new one is
			// added; without previousName only the add runs.
			case "mesh.project.updated" -> {
				if (previous != null) {
					routers.removeProjectRouter(previous);
				}
				routers.addProjectRouter(name);
			}
		}
		permCache.get().clear();
		cacheRegistry.clear();
	}
}
