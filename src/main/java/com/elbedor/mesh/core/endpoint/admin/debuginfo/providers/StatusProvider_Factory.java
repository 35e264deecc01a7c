/*
 * Dagger factory for StatusProvider that combines the database, the search index admin handler and
 * the general admin handler. Each get() call resolves all three providers and constructs a new
 * StatusProvider through newInstance. create returns a factory holding the providers, and
 * newInstance can be called directly with values that are already resolved.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.search.index.AdminIndexHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusProvider_Factory implements Factory<StatusProvider> {
  private final Provider<Database> dbProvider;

  /**
   * Comes from the search index package, unlike the AdminHandler below, which comes from the admin
   * endpoint package.
   */
  private final Provider<AdminIndexHandler> adminIndexHandlerProvider;

  private final Provider<AdminHandler> adminHandlerProvider;

  public StatusProvider_Factory(Provider<Database> dbProvider,
      Provider<AdminIndexHandler> adminIndexHandlerProvider,
      Provider<AdminHandler> adminHandlerProvider) {
    this.dbProvider = dbProvider;
    this.adminIndexHandlerProvider = adminIndexHandlerProvider;
    this.adminHandlerProvider = adminHandlerProvider;
  }

  @Override
  public StatusProvider get() {
    return newInstance(dbProvider.get(), adminIndexHandlerProvider.get(), adminHandlerProvider.get());
  }

  public static StatusProvider_Factory create(Provider<Database> dbProvider,
      Provider<AdminIndexHandler> adminIndexHandlerProvider,
      Provider<AdminHandler> adminHandlerProvider) {
    return new StatusProvider_Factory(dbProvider, adminIndexHandlerProvider, adminHandlerProvider);
  }

  public static StatusProvider newInstance(Database db, AdminIndexHandler adminIndexHandler,
      AdminHandler adminHandler) {
    return new StatusProvider(db, adminIndexHandler, adminHandler);
  }
}
