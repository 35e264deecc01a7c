/*
 * Builds MeshPluginManagerImpl instances for Dagger from five providers. On each get() the
 * options, plugin factory, plugin registry and database are resolved at once. Vertx is passed as a
 * Lazy, so it is only looked up when the manager first asks for it. create() wraps the providers
 * once and every later get() yields a fresh manager; newInstance() skips the providers for callers
 * that already hold the values.
 */
package com.elbedor.mesh.plugin.manager;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.plugin.pf4j.MeshPluginFactory;
import com.elbedor.mesh.plugin.registry.DelegatingPluginRegistry;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

public final class MeshPluginManagerImpl_Factory implements Factory<MeshPluginManagerImpl> {
  private final Provider<MeshOptions> optionsProvider;

  private final Provider<MeshPluginFactory> pluginFactoryProvider;

  private final Provider<DelegatingPluginRegistry> pluginRegistryProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Vertx> vertxProvider;

  public MeshPluginManagerImpl_Factory(Provider<MeshOptions> optionsProvider,
      Provider<MeshPluginFactory> pluginFactoryProvider,
      Provider<DelegatingPluginRegistry> pluginRegistryProvider,
      Provider<Database> databaseProvider, Provider<Vertx> vertxProvider) {
    this.optionsProvider = optionsProvider;
    this.pluginFactoryProvider = pluginFactoryProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.databaseProvider = databaseProvider;
    this.vertxProvider = vertxProvider;
  }

  @Override
  public MeshPluginManagerImpl get() {
    // DoubleCheck.lazy memoizes: the first Lazy.get() calls vertxProvider and later calls reuse
    // that same Vertx, so the manager can be constructed before Vertx itself is resolved.
    return new MeshPluginManagerImpl(optionsProvider.get(), pluginFactoryProvider.get(), pluginRegistryProvider.get(), databaseProvider.get(), DoubleCheck.lazy(vertxProvider));
  }

  public static MeshPluginManagerImpl_Factory create(Provider<MeshOptions> optionsProvider,
      Provider<MeshPluginFactory> pluginFactoryProvider,
      Provider<DelegatingPluginRegistry> pluginRegistryProvider,
      Provider<Database> databaseProvider, Provider<Vertx> vertxProvider) {
    return new MeshPluginManagerImpl_Factory(optionsProvider, pluginFactoryProvider, pluginRegistryProvider, databaseProvider, vertxProvider);
  }

  /**
   * Takes already-resolved values, so the caller must supply Vertx wrapped in a Lazy just as get()
   * does.
   */
  public static MeshPluginManagerImpl newInstance(MeshOptions options,
      MeshPluginFactory pluginFactory, DelegatingPluginRegistry pluginRegistry, Database database,
      Lazy<Vertx> vertx) {
    return new MeshPluginManagerImpl(options, pluginFactory, pluginRegistry, database, vertx);
  }
}
