package com.elbedor.mesh.plugin.registry;

public interface DelegatingPluginRegistry {
}
