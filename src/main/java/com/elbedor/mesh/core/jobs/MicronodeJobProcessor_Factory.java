/*
 * Creates MicronodeJobProcessor objects whose only dependency is a Database: get reads it from the
 * stored provider on each call, newInstance takes it from the caller, and create wraps the
 * provider in a new factory.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicronodeJobProcessor_Factory implements Factory<MicronodeJobProcessor> {
  private final Provider<Database> dbProvider;

  public MicronodeJobProcessor_Factory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MicronodeJobProcessor get() {
    return new MicronodeJobProcessor(dbProvider.get());
  }

  public static MicronodeJobProcessor_Factory create(Provider<Database> dbProvider) {
    return new MicronodeJobProcessor_Factory(dbProvider);
  }

  public static MicronodeJobProcessor newInstance(Database db) {
    return new MicronodeJobProcessor(db);
  }
}
