package com.elbedor.mesh.distributed.coordinator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Coordinator {

	@Inject
	public Coordinator() {
	}
}
