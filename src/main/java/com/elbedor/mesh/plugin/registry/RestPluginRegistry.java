package com.elbedor.mesh.plugin.registry;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RestPluginRegistry {

	@Inject
	public RestPluginRegistry() {
	}
}
