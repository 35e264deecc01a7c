/*
 * Supplies MicronodeMigrationImpl objects for dependency injection. Six providers are captured at
 * construction. Each get() resolves the database, binary field handler, metrics, write lock and
 * options into values and builds a new migration through newInstance. The EventQueueBatch provider
 * alone is forwarded unresolved, so the migration obtains batches itself when it needs them.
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

public final class MicronodeMigrationImpl_Factory implements Factory<MicronodeMigrationImpl> {
  private final Provider<Database> dbProvider;

  private final Provider<BinaryUploadHandlerImpl> binaryFieldHandlerProvider;

  private final Provider<MetricsService> metricsProvider;

  private final Provider<EventQueueBatch> batchProvider;

  /**
   * Resolved on every get() call, so each migration gets whatever lock instance the provider
   * returns at that moment.
   */
  private final Provider<WriteLock> writeLockProvider;

  private final Provider<MeshOptions> optionsProvider;

  public MicronodeMigrationImpl_Factory(Provider<Database> dbProvider,
      Provider<BinaryUploadHandlerImpl> binaryFieldHandlerProvider,
      Provider<MetricsService> metricsProvider, Provider<EventQueueBatch> batchProvider,
      Provider<WriteLock> writeLockProvider, Provider<MeshOptions> optionsProvider) {
    this.dbProvider = dbProvider;
    this.binaryFieldHandlerProvider = binaryFieldHandlerProvider;
    this.metricsProvider = metricsProvider;
    this.batchProvider = batchProvider;
    this.writeLockProvider = writeLockProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public MicronodeMigrationImpl get() {
    // Arguments must follow the MicronodeMigrationImpl constructor order: db, binary handler,
    // metrics, batch provider, write lock, options. The batch provider is passed along without
    // calling get().
    return newInstance(dbProvider.get(), binaryFieldHandlerProvider.get(), metricsProvider.get(), batchProvider, writeLockProvider.get(), optionsProvider.get());
  }

  public static MicronodeMigrationImpl_Factory create(Provider<Database> dbProvider,
      Provider<BinaryUploadHandlerImpl> binaryFieldHandlerProvider,
      Provider<MetricsService> metricsProvider, Provider<EventQueueBatch> batchProvider,
      Provider<WriteLock> writeLockProvider, Provider<MeshOptions> optionsProvider) {
    return new MicronodeMigrationImpl_Factory(dbProvider, binaryFieldHandlerProvider, metricsProvider, batchProvider, writeLockProvider, optionsProvider);
  }

  /**
   * Static entry point that builds the migration from resolved values, so callers can bypass the
   * provider layer.
   */
  public static MicronodeMigrationImpl newInstance(Database db,
      BinaryUploadHandlerImpl binaryFieldHandler, MetricsService metrics,
      Provider<EventQueueBatch> batchProvider, WriteLock writeLock, MeshOptions options) {
    return new MicronodeMigrationImpl(db, binaryFieldHandler, metrics, batchProvider, writeLock, options);
  }
}
