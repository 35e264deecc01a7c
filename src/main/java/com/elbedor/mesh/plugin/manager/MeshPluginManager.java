package com.elbedor.mesh.plugin.manager;

public interface MeshPluginManager {

	default boolean allPluginsInitialized() {
		return true;
	}
}
