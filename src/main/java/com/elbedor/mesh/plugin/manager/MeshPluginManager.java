/*
 * Manages pf4j plugins: it deploys the plugin directory at startup, single plugins from a path
 * later, and removes plugins by id.
 */
package com.elbedor.mesh.plugin.manager;

import java.nio.file.Path;
import java.util.List;

import org.pf4j.PluginWrapper;

public interface MeshPluginManager {

	/**
	 * Deploy the plugins of the plugin directory.
	 */
	void start();

	/**
	 * True once the plugins of the plugin directory are deployed.
	 */
	boolean isInitialized();

	/**
	 * Stops the started plugins.
	 */
	void stop();

	/**
	 * Load, start and register the plugin at the path (a directory or jar); PluginRuntimeException when there is none.
	 */
	PluginWrapper deploy(Path path);

	/**
	 * False when no plugin has that id.
	 */
	boolean undeploy(String id);

	List<PluginWrapper> getPlugins();
}
