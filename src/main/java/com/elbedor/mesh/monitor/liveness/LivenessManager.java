package com.elbedor.mesh.monitor.liveness;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LivenessManager {

	@Inject
	public LivenessManager() {
	}
}
