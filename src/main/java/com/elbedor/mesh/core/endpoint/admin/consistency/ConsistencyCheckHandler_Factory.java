/*
 * Dagger factory that builds ConsistencyCheckHandler instances from four providers. The
 * constructor only stores the providers. get() resolves each one at call time, so every call may
 * receive a different Vertx, Database, utilities or check list, depending on how those are bound,
 * and passes them to newInstance. The static create and newInstance helpers let wiring code build
 * either the factory or the handler directly.
 */
package com.elbedor.mesh.core.endpoint.admin.consistency;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import dagger.internal.Factory;

import io.vertx.core.Vertx;

import java.util.List;

import javax.inject.Provider;

public final class ConsistencyCheckHandler_Factory implements Factory<ConsistencyCheckHandler> {
  private final Provider<Vertx> vertxProvider;

  private final Provider<Database> dbProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  /**
   * Supplies the whole list of checks handed to the handler, so the handler runs exactly what this
   * binding provides.
   */
  private final Provider<List<ConsistencyCheck>> checksProvider;

  public ConsistencyCheckHandler_Factory(Provider<Vertx> vertxProvider,
      Provider<Database> dbProvider, Provider<HandlerUtilities> utilsProvider,
      Provider<List<ConsistencyCheck>> checksProvider) {
    this.vertxProvider = vertxProvider;
    this.dbProvider = dbProvider;
    this.utilsProvider = utilsProvider;
    this.checksProvider = checksProvider;
  }

  @Override
  public ConsistencyCheckHandler get() {
    // Arguments are resolved in constructor order: Vertx, database, utilities, checks.
    return newInstance(vertxProvider.get(), dbProvider.get(), utilsProvider.get(), checksProvider.get());
  }

  public static ConsistencyCheckHandler_Factory create(Provider<Vertx> vertxProvider,
      Provider<Database> dbProvider, Provider<HandlerUtilities> utilsProvider,
      Provider<List<ConsistencyCheck>> checksProvider) {
    return new ConsistencyCheckHandler_Factory(vertxProvider, dbProvider, utilsProvider, checksProvider);
  }

  public static ConsistencyCheckHandler newInstance(Vertx vertx, Database db,
      HandlerUtilities utils, List<ConsistencyCheck> checks) {
    return new ConsistencyCheckHandler(vertx, db, utils, checks);
  }
}
