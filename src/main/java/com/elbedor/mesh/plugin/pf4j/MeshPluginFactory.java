package com.elbedor.mesh.plugin.pf4j;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MeshPluginFactory {

	@Inject
	public MeshPluginFactory() {
	}
}
