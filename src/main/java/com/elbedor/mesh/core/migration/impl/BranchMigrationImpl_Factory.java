/*
 * Supplies BranchMigrationImpl objects for dependency injection from five providers captured at
 * construction. Each get() resolves the database, upload handler, metrics and options into values
 * and builds a new migration through newInstance. The EventQueueBatch provider is the exception:
 * it is forwarded without being resolved, so the migration itself requests batches when it needs
 * them.
 */
package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.metric.MetricsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchMigrationImpl_Factory implements Factory<BranchMigrationImpl> {
  private final Provider<Database> dbProvider;

  private final Provider<BinaryUploadHandlerImpl> nodeFieldAPIHandlerProvider;

  private final Provider<MetricsService> metricsProvider;

  private final Provider<EventQueueBatch> batchProvider;

  private final Provider<MeshOptions> optionsProvider;

  public BranchMigrationImpl_Factory(Provider<Database> dbProvider,
      Provider<BinaryUploadHandlerImpl> nodeFieldAPIHandlerProvider,
      Provider<MetricsService> metricsProvider, Provider<EventQueueBatch> batchProvider,
      Provider<MeshOptions> optionsProvider) {
    this.dbProvider = dbProvider;
    this.nodeFieldAPIHandlerProvider = nodeFieldAPIHandlerProvider;
    this.metricsProvider = metricsProvider;
    this.batchProvider = batchProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public BranchMigrationImpl get() {
    // batchProvider is passed without get(). Resolving it here would hand over a single batch
    // object instead of the means to obtain batches on demand.
    return newInstance(dbProvider.get(), nodeFieldAPIHandlerProvider.get(), metricsProvider.get(), batchProvider, optionsProvider.get());
  }

  public static BranchMigrationImpl_Factory create(Provider<Database> dbProvider,
      Provider<BinaryUploadHandlerImpl> nodeFieldAPIHandlerProvider,
      Provider<MetricsService> metricsProvider, Provider<EventQueueBatch> batchProvider,
      Provider<MeshOptions> optionsProvider) {
    return new BranchMigrationImpl_Factory(dbProvider, nodeFieldAPIHandlerProvider, metricsProvider, batchProvider, optionsProvider);
  }

  /**
   * Builds the migration from values that are already resolved, so callers can skip the factory.
   * Only the batch argument is still a Provider.
   */
  public static BranchMigrationImpl newInstance(Database db,
      BinaryUploadHandlerImpl nodeFieldAPIHandler, MetricsService metrics,
      Provider<EventQueueBatch> batchProvider, MeshOptions options) {
    return new BranchMigrationImpl(db, nodeFieldAPIHandler, metrics, batchProvider, options);
  }
}
