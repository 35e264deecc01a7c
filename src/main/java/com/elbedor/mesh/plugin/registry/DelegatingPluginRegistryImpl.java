/*
 * Routes plugins to the registry for their type; only a RestPlugin is forwarded, to
 * RestPluginRegistry.
 */
package com.elbedor.mesh.plugin.registry;

import com.elbedor.mesh.auth.AuthServicePluginRegistry;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.graphql.plugin.GraphQLPluginRegistry;
import com.elbedor.mesh.plugin.RestPlugin;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;
import dagger.Lazy;
import io.vertx.reactivex.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.pf4j.Plugin;

@Singleton
public class DelegatingPluginRegistryImpl implements DelegatingPluginRegistry {

	private final RestPluginRegistry restRegistry;

	@Inject
	public DelegatingPluginRegistryImpl(MeshOptions options, RestPluginRegistry restRegistry, GraphQLPluginRegistry graphqlRegistry, AuthServicePluginRegistry authServiceRegistry, Lazy<MeshPluginManager> manager, Lazy<Vertx> rxVertx, Database db) {
		this.restRegistry = restRegistry;
	}

	@Override
	public void register(Plugin plugin) {
		// A plugin that is not a RestPlugin is neither registered nor treated as an error;
		// unregister applies the same test, so both sides handle a plugin alike.
		if (plugin instanceof RestPlugin) {
			restRegistry.register((RestPlugin) plugin);
		}
	}

	@Override
	public void unregister(Plugin plugin) {
		if (plugin instanceof RestPlugin) {
			restRegistry.unregister((RestPlugin) plugin);
		}
	}
}
