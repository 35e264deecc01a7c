package com.elbedor.mesh.core.data.binary;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Binaries {

	@Inject
	public Binaries() {
	}
}
