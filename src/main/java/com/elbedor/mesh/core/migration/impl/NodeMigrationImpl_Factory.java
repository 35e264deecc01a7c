/*
 * Supplies NodeMigrationImpl objects for dependency injection from six providers held as fields.
 * Each get() resolves five of them and creates a new migration via newInstance. The
 * EventQueueBatch provider is passed through as is, so the migration obtains batches itself rather
 * than having them fixed when it is built. create() is the static way to build the factory from
 * its providers.
 */
package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.metric.MetricsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeMigrationImpl_Factory implements Factory<NodeMigrationImpl> {
  private final Provider<Database> dbProvider;

  private final Provider<BinaryUploadHandlerImpl> nodeFieldAPIHandlerProvider;

  private final Provider<MetricsService> metricsProvider;

  /**
   * Kept as a Provider and handed on unresolved, unlike the other five dependencies.
   */
  private final Provider<EventQueueBatch> batchProvider;

  private final Provider<WriteLock> writeLockProvider;

  private final Provider<MeshOptions> optionsProvider;

  public NodeMigrationImpl_Factory(Provider<Database> dbProvider,
      Provider<BinaryUploadHandlerImpl> nodeFieldAPIHandlerProvider,
      Provider<MetricsService> metricsProvider, Provider<EventQueueBatch> batchProvider,
      Provider<WriteLock> writeLockProvider, Provider<MeshOptions> optionsProvider) {
    this.dbProvider = dbProvider;
    this.nodeFieldAPIHandlerProvider = nodeFieldAPIHandlerProvider;
    this.metricsProvider = metricsProvider;
    this.batchProvider = batchProvider;
    this.writeLockProvider = writeLockProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public NodeMigrationImpl get() {
    // Every call resolves the providers again, so this factory keeps no instance between calls.
    return newInstance(dbProvider.get(), nodeFieldAPIHandlerProvider.get(), metricsProvider.get(), batchProvider, writeLockProvider.get(), optionsProvider.get());
  }

  public static NodeMigrationImpl_Factory create(
      Provider<Database> dbProvider,
      Provider<BinaryUploadHandlerImpl> nodeFieldAPIHandlerProvider,
      Provider<MetricsService> metricsProvider,
      Provider<EventQueueBatch> batchProvider,
      Provider<WriteLock> writeLockProvider,
      Provider<MeshOptions> optionsProvider) {
    return new NodeMigrationImpl_Factory(dbProvider, nodeFieldAPIHandlerProvider, metricsProvider, batchProvider, writeLockProvider, optionsProvider);
  }

  /**
   * Constructor arguments follow the order of the factory fields, with the write lock placed after
   * the batch provider.
   */
  public static NodeMigrationImpl newInstance(Database db,
      BinaryUploadHandlerImpl nodeFieldAPIHandler, MetricsService metrics,
      Provider<EventQueueBatch> batchProvider, WriteLock writeLock, MeshOptions options) {
    return new NodeMigrationImpl(db, nodeFieldAPIHandler, metrics, batchProvider, writeLock, options);
  }
}
