package com.elbedor.mesh.search.index.node;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeContainerMappingProviderImpl {

	@Inject
	public NodeContainerMappingProviderImpl() {
	}
}
