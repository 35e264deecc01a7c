/*
 * Creates NodeJobProcessor objects from a single Database dependency, taken from the provider on
 * each get call or passed straight to newInstance; create wraps the provider in a new factory.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeJobProcessor_Factory implements Factory<NodeJobProcessor> {
  private final Provider<Database> dbProvider;

  public NodeJobProcessor_Factory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NodeJobProcessor get() {
    return new NodeJobProcessor(dbProvider.get());
  }

  public static NodeJobProcessor_Factory create(Provider<Database> dbProvider) {
    return new NodeJobProcessor_Factory(dbProvider);
  }

  public static NodeJobProcessor newInstance(Database db) {
    return new NodeJobProcessor(db);
  }
}
