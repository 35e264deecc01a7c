package com.elbedor.mesh.graphdb.cluster;

import com.elbedor.mesh.core.db.cluster.ClusterManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrientDBClusterManagerImpl implements ClusterManager {

	@Inject
	public OrientDBClusterManagerImpl() {
	}
}
