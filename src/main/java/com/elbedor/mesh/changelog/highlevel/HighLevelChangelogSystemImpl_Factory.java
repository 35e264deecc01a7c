/*
 * Supplies HighLevelChangelogSystemImpl objects to Dagger by pulling a Database and a
 * HighLevelChangesList from the held providers and handing both to the constructor. create wraps a
 * pair of providers in a factory, while newInstance skips the providers for callers that already
 * hold both values.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighLevelChangelogSystemImpl_Factory implements Factory<HighLevelChangelogSystemImpl> {
  private final Provider<Database> dbProvider;

  private final Provider<HighLevelChangesList> highLevelChangesListProvider;

  public HighLevelChangelogSystemImpl_Factory(Provider<Database> dbProvider,
      Provider<HighLevelChangesList> highLevelChangesListProvider) {
    this.dbProvider = dbProvider;
    this.highLevelChangesListProvider = highLevelChangesListProvider;
  }

  /**
   * Each call queries both providers again, database before change list. Whether a result shares
   * its Database or change list with earlier results therefore depends on how those providers are
   * scoped.
   */
  @Override
  public HighLevelChangelogSystemImpl get() {
    return new HighLevelChangelogSystemImpl(dbProvider.get(), highLevelChangesListProvider.get());
  }

  public static HighLevelChangelogSystemImpl_Factory create(Provider<Database> dbProvider,
      Provider<HighLevelChangesList> highLevelChangesListProvider) {
    return new HighLevelChangelogSystemImpl_Factory(dbProvider, highLevelChangesListProvider);
  }

  /**
   * Proxies {@link HighLevelChangelogSystemImpl#HighLevelChangelogSystemImpl}.
   */
  public static HighLevelChangelogSystemImpl newInstance(Database db,
      HighLevelChangesList highLevelChangesList) {
    return new HighLevelChangelogSystemImpl(db, highLevelChangesList);
  }
}
