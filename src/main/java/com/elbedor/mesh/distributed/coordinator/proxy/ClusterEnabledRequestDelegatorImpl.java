package com.elbedor.mesh.distributed.coordinator.proxy;

import com.elbedor.mesh.distributed.coordinator.Coordinator;
import com.elbedor.mesh.etc.config.MeshOptions;
import io.vertx.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ClusterEnabledRequestDelegatorImpl {

	@Inject
	public ClusterEnabledRequestDelegatorImpl(Coordinator coordinator, Vertx vertx, MeshOptions options) {
	}
}
