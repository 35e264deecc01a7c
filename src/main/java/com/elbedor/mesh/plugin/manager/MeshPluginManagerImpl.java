/*
 * Runs pf4j plugins from the configured plugin directory and hands each started plugin to the
 * DelegatingPluginRegistry, taking it out again on undeploy. start() deploys the whole directory.
 * deploy() and undeploy() handle single plugins and undo their own partial work when a step fails.
 * The methods that change plugins are synchronized, so they never interleave.
 */
package com.elbedor.mesh.plugin.manager;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.plugin.pf4j.MeshPluginFactory;
import com.elbedor.mesh.plugin.registry.DelegatingPluginRegistry;
import dagger.Lazy;
import io.vertx.core.Vertx;
import java.nio.file.Path;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.pf4j.DefaultPluginManager;
import org.pf4j.PluginManager;
import org.pf4j.PluginRuntimeException;
import org.pf4j.PluginState;
import org.pf4j.PluginWrapper;

@Singleton
public class MeshPluginManagerImpl implements MeshPluginManager {

	private final DelegatingPluginRegistry registry;
	private final PluginManager pf4j;
	private volatile boolean initialized;

	@Inject
	public MeshPluginManagerImpl(MeshOptions options, MeshPluginFactory factory, DelegatingPluginRegistry pluginRegistry, Database database, Lazy<Vertx> vertx) {
		this.registry = pluginRegistry;
		this.pf4j = new DefaultPluginManager(Path.of(options.pluginDirectory)) {
			{
				// An instance initializer runs after the DefaultPluginManager constructor, so this
				// factory replaces whatever that constructor set.
				this.pluginFactory = factory;
			}
		};
	}

	@Override
	public synchronized void start() {
		pf4j.loadPlugins();
		pf4j.startPlugins();
		// Only plugins that reached STARTED are registered; an error from the registry escapes
		// from here and leaves initialized false.
		pf4j.getStartedPlugins().forEach(plugin -> registry.register(plugin.getPlugin()));
		initialized = true;
	}

	@Override
	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public synchronized void stop() {
		pf4j.stopPlugins();
	}

	@Override
	public synchronized PluginWrapper deploy(Path path) {
		// A snapshot copy, so that plugins added by a failed load can be told apart and unloaded.
		List<PluginWrapper> loaded = List.copyOf(pf4j.getPlugins());
		String id;
		try {
			id = pf4j.loadPlugin(path);
		} catch (PluginRuntimeException e) {
			pf4j.getPlugins().stream().filter(p -> !loaded.contains(p)).toList().forEach(p -> pf4j.unloadPlugin(p.getPluginId()));
			throw e;
		}
		try {
			if (pf4j.startPlugin(id) != PluginState.STARTED) {
				throw new PluginRuntimeException("Plugin {} did not start", id);
			}
			// When the registry refuses the plugin, for example because its API name is taken, the
			// plugin is unloaded as well.
			registry.register(pf4j.getPlugin(id).getPlugin());
		} catch (PluginRuntimeException e) {
			pf4j.unloadPlugin(id);
			throw e;
		}
		return pf4j.getPlugin(id);
	}

	@Override
	public synchronized boolean undeploy(String id) {
		PluginWrapper plugin = pf4j.getPlugin(id);
		if (plugin == null) {
			return false;
		}
		List<PluginWrapper> loaded = List.copyOf(pf4j.getPlugins());
		pf4j.unloadPlugin(id);
		// Every plugin in the snapshot that is gone after the unload is unregistered, not only the
		// one with the id.
		loaded.stream().filter(p -> pf4j.getPlugin(p.getPluginId()) == null).forEach(p -> registry.unregister(p.getPlugin()));
		return true;
	}

	@Override
	public List<PluginWrapper> getPlugins() {
		return pf4j.getPlugins();
	}
}
