/*
 * Creates MasterElector instances for dependency injection from providers of a Hazelcast instance,
 * the options and the database. The options and database are resolved when get() runs. The
 * Hazelcast instance is handed over as a Lazy, so it is fetched from its provider only when the
 * elector first asks for it. create builds the factory from providers, and newInstance builds an
 * elector directly from values.
 */
package com.elbedor.mesh.distributed.coordinator;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.hazelcast.core.HazelcastInstance;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterElector_Factory implements Factory<MasterElector> {
  private final Provider<HazelcastInstance> hazelcastProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<Database> databaseProvider;

  public MasterElector_Factory(Provider<HazelcastInstance> hazelcastProvider,
      Provider<MeshOptions> optionsProvider, Provider<Database> databaseProvider) {
    this.hazelcastProvider = hazelcastProvider;
    this.optionsProvider = optionsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MasterElector get() {
    // The options and database providers are called here, before the constructor runs, so any
    // failure in building them surfaces during this call rather than later.
    return new MasterElector(DoubleCheck.lazy(hazelcastProvider), optionsProvider.get(), databaseProvider.get());
  }

  public static MasterElector_Factory create(Provider<HazelcastInstance> hazelcastProvider,
      Provider<MeshOptions> optionsProvider, Provider<Database> databaseProvider) {
    return new MasterElector_Factory(hazelcastProvider, optionsProvider, databaseProvider);
  }

  public static MasterElector newInstance(Lazy<HazelcastInstance> hazelcast,
      MeshOptions options, Database database) {
    return new MasterElector(hazelcast, options, database);
  }
}
