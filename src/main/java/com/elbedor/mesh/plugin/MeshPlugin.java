/*
 * Gives each plugin its pf4j wrapper and the server environment, and exposes the plugin id from
 * the wrapper.
 */
package com.elbedor.mesh.plugin;

import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

/**
 * Base of a plugin: created with its wrapper and environment; override start() and stop().
 */
public abstract class MeshPlugin extends Plugin {

	private final PluginEnvironment env;

	public MeshPlugin(PluginWrapper wrapper, PluginEnvironment env) {
		// Sets the wrapper field inherited from Plugin, which id() reads.
		this.wrapper = wrapper;
		this.env = env;
	}

	public String id() {
		return wrapper.getPluginId();
	}

	public PluginEnvironment environment() {
		return env;
	}
}
