package com.elbedor.mesh.distributed;

import com.elbedor.mesh.core.db.cluster.ClusterManager;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TopologyChangeReadonlyHandlerImpl {

	@Inject
	public TopologyChangeReadonlyHandlerImpl(ClusterManager clusterManager) {
	}
}
