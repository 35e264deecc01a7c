/*
 * Produces EventBusLivenessManagerImpl instances for dependency injection from providers of Vertx,
 * the liveness manager, the cluster manager and the options. get() passes Vertx as a Lazy, which
 * is resolved on the manager's first access and then cached. The other three providers are called
 * immediately. create wraps providers in a new factory, and newInstance calls the constructor with
 * ready values, including a Lazy that the caller supplies.
 */
package com.elbedor.mesh.event;

import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.monitor.liveness.LivenessManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

public final class EventBusLivenessManagerImpl_Factory implements Factory<EventBusLivenessManagerImpl> {
  private final Provider<Vertx> vertxProvider;

  private final Provider<LivenessManager> livenessManagerProvider;

  private final Provider<ClusterManager> clusterManagerProvider;

  private final Provider<MeshOptions> optionsProvider;

  public EventBusLivenessManagerImpl_Factory(Provider<Vertx> vertxProvider,
      Provider<LivenessManager> livenessManagerProvider,
      Provider<ClusterManager> clusterManagerProvider, Provider<MeshOptions> optionsProvider) {
    this.vertxProvider = vertxProvider;
    this.livenessManagerProvider = livenessManagerProvider;
    this.clusterManagerProvider = clusterManagerProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public EventBusLivenessManagerImpl get() {
    // Because only Vertx is deferred, the liveness manager, cluster manager and options must be
    // obtainable at the moment this manager is built. Vertx need not be resolvable until the
    // manager first reads it.
    return new EventBusLivenessManagerImpl(
        DoubleCheck.lazy(vertxProvider),
        livenessManagerProvider.get(),
        clusterManagerProvider.get(),
        optionsProvider.get());
  }

  public static EventBusLivenessManagerImpl_Factory create(Provider<Vertx> vertxProvider,
      Provider<LivenessManager> livenessManagerProvider,
      Provider<ClusterManager> clusterManagerProvider, Provider<MeshOptions> optionsProvider) {
    return new EventBusLivenessManagerImpl_Factory(vertxProvider, livenessManagerProvider, clusterManagerProvider, optionsProvider);
  }

  public static EventBusLivenessManagerImpl newInstance(Lazy<Vertx> vertx,
      LivenessManager livenessManager, ClusterManager clusterManager, MeshOptions options) {
    return new EventBusLivenessManagerImpl(vertx, livenessManager, clusterManager, options);
  }
}
