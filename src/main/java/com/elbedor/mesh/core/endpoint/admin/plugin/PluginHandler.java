package com.elbedor.mesh.core.endpoint.admin.plugin;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PluginHandler {

	@Inject
	public PluginHandler() {
	}
}
