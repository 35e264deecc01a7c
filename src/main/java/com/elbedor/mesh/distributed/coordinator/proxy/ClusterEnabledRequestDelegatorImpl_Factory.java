/*
 * Builds ClusterEnabledRequestDelegatorImpl instances for dependency injection from providers of
 * the coordinator, Vertx and options. get() resolves all three providers eagerly, left to right,
 * and hands the values to the constructor; none of them is wrapped in Lazy. create builds the
 * factory from providers, and newInstance constructs the delegator from values already at hand.
 */
package com.elbedor.mesh.distributed.coordinator.proxy;

import com.elbedor.mesh.distributed.coordinator.Coordinator;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

public final class ClusterEnabledRequestDelegatorImpl_Factory implements Factory<ClusterEnabledRequestDelegatorImpl> {
  private final Provider<Coordinator> coordinatorProvider;

  private final Provider<Vertx> vertxProvider;

  private final Provider<MeshOptions> optionsProvider;

  public ClusterEnabledRequestDelegatorImpl_Factory(Provider<Coordinator> coordinatorProvider,
      Provider<Vertx> vertxProvider, Provider<MeshOptions> optionsProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.vertxProvider = vertxProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public ClusterEnabledRequestDelegatorImpl get() {
    // Each invocation calls all three providers again, so whether delegators share a coordinator
    // or Vertx instance depends on how those providers are bound.
    return new ClusterEnabledRequestDelegatorImpl(coordinatorProvider.get(), vertxProvider.get(), optionsProvider.get());
  }

  public static ClusterEnabledRequestDelegatorImpl_Factory create(
      Provider<Coordinator> coordinatorProvider, Provider<Vertx> vertxProvider,
      Provider<MeshOptions> optionsProvider) {
    return new ClusterEnabledRequestDelegatorImpl_Factory(coordinatorProvider, vertxProvider, optionsProvider);
  }

  public static ClusterEnabledRequestDelegatorImpl newInstance(Coordinator coordinator,
      Vertx vertx, MeshOptions options) {
    return new ClusterEnabledRequestDelegatorImpl(coordinator, vertx, options);
  }
}
