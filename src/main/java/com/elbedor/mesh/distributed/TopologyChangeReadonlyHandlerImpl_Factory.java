/*
 * Supplies TopologyChangeReadonlyHandlerImpl instances for dependency injection from one
 * ClusterManager provider. get() resolves that provider on each call and passes the result to the
 * constructor. create wraps a provider in a new factory, and newInstance skips providers entirely.
 */
package com.elbedor.mesh.distributed;

import com.elbedor.mesh.core.db.cluster.ClusterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopologyChangeReadonlyHandlerImpl_Factory implements Factory<TopologyChangeReadonlyHandlerImpl> {
  private final Provider<ClusterManager> clusterManagerProvider;

  public TopologyChangeReadonlyHandlerImpl_Factory(
      Provider<ClusterManager> clusterManagerProvider) {
    this.clusterManagerProvider = clusterManagerProvider;
  }

  @Override
  public TopologyChangeReadonlyHandlerImpl get() {
    // Nothing is wrapped in Lazy here, so the cluster manager is resolved eagerly, at the moment
    // the handler is built.
    return new TopologyChangeReadonlyHandlerImpl(clusterManagerProvider.get());
  }

  public static TopologyChangeReadonlyHandlerImpl_Factory create(
      Provider<ClusterManager> clusterManagerProvider) {
    return new TopologyChangeReadonlyHandlerImpl_Factory(clusterManagerProvider);
  }

  public static TopologyChangeReadonlyHandlerImpl newInstance(ClusterManager clusterManager) {
    return new TopologyChangeReadonlyHandlerImpl(clusterManager);
  }
}
