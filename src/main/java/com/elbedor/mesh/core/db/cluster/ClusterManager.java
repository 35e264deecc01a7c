package com.elbedor.mesh.core.db.cluster;

public interface ClusterManager {
}
