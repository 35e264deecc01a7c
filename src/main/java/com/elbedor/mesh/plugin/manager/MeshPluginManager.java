package com.elbedor.mesh.plugin.manager;

public interface MeshPluginManager {
}
