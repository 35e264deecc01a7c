package com.elbedor.mesh.core.binary;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryProcessorRegistryImpl {

	@Inject
	public BinaryProcessorRegistryImpl() {
	}
}
