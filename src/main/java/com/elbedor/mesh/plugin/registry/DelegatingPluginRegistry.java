/*
 * Declares how started plugins are registered by type and removed again.
 */
package com.elbedor.mesh.plugin.registry;

import org.pf4j.Plugin;

/**
 * Registers a started plugin where its type belongs, and removes it again.
 */
public interface DelegatingPluginRegistry {

	void register(Plugin plugin);

	void unregister(Plugin plugin);
}
