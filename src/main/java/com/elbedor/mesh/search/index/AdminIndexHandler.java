package com.elbedor.mesh.search.index;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdminIndexHandler {

	@Inject
	public AdminIndexHandler() {
	}
}
