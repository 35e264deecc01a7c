/*
 * Builds ChangelogSystemImpl objects for Dagger. The factory holds one provider per constructor
 * argument, and on each get it asks both providers for a value and passes the two values to the
 * constructor.
 */
package com.elbedor.mesh.changelog;

import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.graphdb.spi.GraphDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangelogSystemImpl_Factory implements Factory<ChangelogSystemImpl> {
  private final Provider<GraphDatabase> dbProvider;

  private final Provider<MeshOptions> optionsProvider;

  public ChangelogSystemImpl_Factory(Provider<GraphDatabase> dbProvider,
      Provider<MeshOptions> optionsProvider) {
    this.dbProvider = dbProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * Resolves the database first and the options second. Both providers are queried on every call,
   * so whether instances are shared between results depends on how those providers behave.
   */
  @Override
  public ChangelogSystemImpl get() {
    return new ChangelogSystemImpl(dbProvider.get(), optionsProvider.get());
  }

  public static ChangelogSystemImpl_Factory create(Provider<GraphDatabase> dbProvider,
      Provider<MeshOptions> optionsProvider) {
    return new ChangelogSystemImpl_Factory(dbProvider, optionsProvider);
  }

  public static ChangelogSystemImpl newInstance(GraphDatabase db, MeshOptions options) {
    return new ChangelogSystemImpl(db, options);
  }
}
