package com.elbedor.mesh.search;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IndexHandlerRegistryImpl {

	@Inject
	public IndexHandlerRegistryImpl() {
	}
}
