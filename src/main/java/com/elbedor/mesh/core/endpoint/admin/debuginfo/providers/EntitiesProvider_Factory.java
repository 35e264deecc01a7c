/*
 * Dagger factory for EntitiesProvider that supplies the bootstrap initializer and the database.
 * get() resolves both providers on each call and constructs a new EntitiesProvider through
 * newInstance. create builds the factory itself from the two providers.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntitiesProvider_Factory implements Factory<EntitiesProvider> {
  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<Database> dbProvider;

  public EntitiesProvider_Factory(Provider<BootstrapInitializer> bootProvider,
      Provider<Database> dbProvider) {
    this.bootProvider = bootProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public EntitiesProvider get() {
    // Boot is resolved before the database, matching the constructor's parameter order.
    return newInstance(bootProvider.get(), dbProvider.get());
  }

  public static EntitiesProvider_Factory create(Provider<BootstrapInitializer> bootProvider,
      Provider<Database> dbProvider) {
    return new EntitiesProvider_Factory(bootProvider, dbProvider);
  }

  public static EntitiesProvider newInstance(BootstrapInitializer boot, Database db) {
    return new EntitiesProvider(boot, db);
  }
}
