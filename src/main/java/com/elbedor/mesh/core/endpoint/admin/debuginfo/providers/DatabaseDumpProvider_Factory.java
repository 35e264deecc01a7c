/*
 * Dagger factory that assembles DatabaseDumpProvider from an admin handler, the database, a
 * debug-info utility and a Vertx instance. The constructor only stores the four providers. get()
 * resolves them in that order and delegates to newInstance, which calls the provider's
 * constructor.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoUtil;

import dagger.internal.Factory;

import io.vertx.reactivex.core.Vertx;

import javax.inject.Provider;

public final class DatabaseDumpProvider_Factory implements Factory<DatabaseDumpProvider> {
  private final Provider<AdminHandler> adminHandlerProvider;

  private final Provider<Database> dbProvider;

  private final Provider<DebugInfoUtil> utilProvider;

  /**
   * This is the reactive wrapper from io.vertx.reactivex, not the io.vertx.core.Vertx that the
   * consistency handler factory injects, so the two bindings are separate.
   */
  private final Provider<Vertx> vertxProvider;

  public DatabaseDumpProvider_Factory(Provider<AdminHandler> adminHandlerProvider,
      Provider<Database> dbProvider, Provider<DebugInfoUtil> utilProvider,
      Provider<Vertx> vertxProvider) {
    this.adminHandlerProvider = adminHandlerProvider;
    this.dbProvider = dbProvider;
    this.utilProvider = utilProvider;
    this.vertxProvider = vertxProvider;
  }

  @Override
  public DatabaseDumpProvider get() {
    // No instance is cached, so each call constructs a new provider.
    return newInstance(adminHandlerProvider.get(), dbProvider.get(), utilProvider.get(), vertxProvider.get());
  }

  public static DatabaseDumpProvider_Factory create(Provider<AdminHandler> adminHandlerProvider,
      Provider<Database> dbProvider, Provider<DebugInfoUtil> utilProvider,
      Provider<Vertx> vertxProvider) {
    return new DatabaseDumpProvider_Factory(adminHandlerProvider, dbProvider, utilProvider, vertxProvider);
  }

  public static DatabaseDumpProvider newInstance(AdminHandler adminHandler, Database db,
      DebugInfoUtil util, Vertx vertx) {
    return new DatabaseDumpProvider(adminHandler, db, util, vertx);
  }
}
