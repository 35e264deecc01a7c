package com.elbedor.mesh.core.data.storage;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryStorage {

	@Inject
	public BinaryStorage() {
	}
}
