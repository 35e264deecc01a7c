/*
 * Builds DelegatingPluginRegistryImpl instances for Dagger from seven providers. On each get() the
 * options, the REST, GraphQL and auth-service plugin registries, and the database are resolved.
 * The plugin manager and the Rx-flavoured Vertx arrive as memoized Lazy handles. create() captures
 * the providers, every get() produces a new registry, and newInstance() builds one from values
 * already in hand.
 */
package com.elbedor.mesh.plugin.registry;

import com.elbedor.mesh.auth.AuthServicePluginRegistry;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.graphql.plugin.GraphQLPluginRegistry;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.reactivex.core.Vertx;

import javax.inject.Provider;

public final class DelegatingPluginRegistryImpl_Factory implements Factory<DelegatingPluginRegistryImpl> {
  private final Provider<MeshOptions> optionsProvider;

  private final Provider<RestPluginRegistry> restRegistryProvider;

  private final Provider<GraphQLPluginRegistry> graphqlRegistryProvider;

  private final Provider<AuthServicePluginRegistry> authServiceRegistryProvider;

  private final Provider<MeshPluginManager> managerProvider;

  /**
   * This is io.vertx.reactivex.core.Vertx, the RxJava wrapper, not the io.vertx.core.Vertx type
   * that the plugin manager and plugin environment factories inject.
   */
  private final Provider<Vertx> rxVertxProvider;

  private final Provider<Database> dbProvider;

  public DelegatingPluginRegistryImpl_Factory(Provider<MeshOptions> optionsProvider,
      Provider<RestPluginRegistry> restRegistryProvider,
      Provider<GraphQLPluginRegistry> graphqlRegistryProvider,
      Provider<AuthServicePluginRegistry> authServiceRegistryProvider,
      Provider<MeshPluginManager> managerProvider, Provider<Vertx> rxVertxProvider,
      Provider<Database> dbProvider) {
    this.optionsProvider = optionsProvider;
    this.restRegistryProvider = restRegistryProvider;
    this.graphqlRegistryProvider = graphqlRegistryProvider;
    this.authServiceRegistryProvider = authServiceRegistryProvider;
    this.managerProvider = managerProvider;
    this.rxVertxProvider = rxVertxProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DelegatingPluginRegistryImpl get() {
    // MeshPluginManagerImpl takes a DelegatingPluginRegistry eagerly in its constructor. Keeping
    // the manager lazy here lets this registry be finished first, with the manager fetched on the
    // first Lazy.get() and cached after that. If both sides demanded each other up front, neither
    // could be built first.
    return new DelegatingPluginRegistryImpl(optionsProvider.get(), restRegistryProvider.get(), graphqlRegistryProvider.get(), authServiceRegistryProvider.get(), DoubleCheck.lazy(managerProvider), DoubleCheck.lazy(rxVertxProvider), dbProvider.get());
  }

  public static DelegatingPluginRegistryImpl_Factory create(Provider<MeshOptions> optionsProvider,
      Provider<RestPluginRegistry> restRegistryProvider,
      Provider<GraphQLPluginRegistry> graphqlRegistryProvider,
      Provider<AuthServicePluginRegistry> authServiceRegistryProvider,
      Provider<MeshPluginManager> managerProvider, Provider<Vertx> rxVertxProvider,
      Provider<Database> dbProvider) {
    return new DelegatingPluginRegistryImpl_Factory(optionsProvider, restRegistryProvider, graphqlRegistryProvider, authServiceRegistryProvider, managerProvider, rxVertxProvider, dbProvider);
  }

  /**
   * Expects the manager and Rx Vertx already wrapped as Lazy, matching what get() passes, so
   * direct callers keep the same deferred lookup.
   */
  public static DelegatingPluginRegistryImpl newInstance(MeshOptions options,
      RestPluginRegistry restRegistry, GraphQLPluginRegistry graphqlRegistry,
      AuthServicePluginRegistry authServiceRegistry, Lazy<MeshPluginManager> manager,
      Lazy<Vertx> rxVertx, Database db) {
    return new DelegatingPluginRegistryImpl(options, restRegistry, graphqlRegistry, authServiceRegistry, manager, rxVertx, db);
  }
}
