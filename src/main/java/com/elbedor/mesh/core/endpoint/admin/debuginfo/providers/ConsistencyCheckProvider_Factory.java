/*
 * Dagger factory for ConsistencyCheckProvider, which depends on the consistency check handler and
 * the database. get() pulls both from their providers and hands them to newInstance, which calls
 * the constructor. create wraps the two providers into a factory.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsistencyCheckProvider_Factory implements Factory<ConsistencyCheckProvider> {
  /**
   * Resolved only inside get(), so the handler is not obtained until a ConsistencyCheckProvider is
   * actually requested.
   */
  private final Provider<ConsistencyCheckHandler> consistencyCheckHandlerProvider;

  private final Provider<Database> dbProvider;

  public ConsistencyCheckProvider_Factory(
      Provider<ConsistencyCheckHandler> consistencyCheckHandlerProvider,
      Provider<Database> dbProvider) {
    this.consistencyCheckHandlerProvider = consistencyCheckHandlerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ConsistencyCheckProvider get() {
    return newInstance(consistencyCheckHandlerProvider.get(), dbProvider.get());
  }

  public static ConsistencyCheckProvider_Factory create(
      Provider<ConsistencyCheckHandler> consistencyCheckHandlerProvider,
      Provider<Database> dbProvider) {
    return new ConsistencyCheckProvider_Factory(consistencyCheckHandlerProvider, dbProvider);
  }

  public static ConsistencyCheckProvider newInstance(
      ConsistencyCheckHandler consistencyCheckHandler, Database db) {
    return new ConsistencyCheckProvider(consistencyCheckHandler, db);
  }
}
