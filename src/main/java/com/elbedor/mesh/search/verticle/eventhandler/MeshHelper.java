package com.elbedor.mesh.search.verticle.eventhandler;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MeshHelper {

	@Inject
	public MeshHelper() {
	}
}
