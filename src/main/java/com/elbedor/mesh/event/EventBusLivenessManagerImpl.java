package com.elbedor.mesh.event;

import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import dagger.Lazy;
import io.vertx.core.Vertx;
import com.elbedor.mesh.monitor.liveness.EventBusLivenessManager;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventBusLivenessManagerImpl implements EventBusLivenessManager {

	@Inject
	public EventBusLivenessManagerImpl(Lazy<Vertx> vertx, LivenessManager livenessManager, ClusterManager clusterManager, MeshOptions options) {
	}
}
