/*
 * Builds PluginEnvironmentImpl instances for Dagger from six providers. On each get() the
 * database, options and OkHttpClient are resolved at once. The bootstrap initializer, JWT auth
 * provider and Vertx are passed as memoized Lazy handles that call their providers only on first
 * use. create() stores the providers, each get() makes a new environment, and newInstance() builds
 * one from values the caller has resolved.
 */
package com.elbedor.mesh.plugin.pf4j;

import com.elbedor.mesh.auth.provider.MeshJWTAuthProvider;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PluginEnvironmentImpl_Factory implements Factory<PluginEnvironmentImpl> {
  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<Database> dbProvider;

  private final Provider<MeshJWTAuthProvider> authProvider;

  private final Provider<Vertx> vertxProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<OkHttpClient> pluginOkHttpClientProvider;

  public PluginEnvironmentImpl_Factory(Provider<BootstrapInitializer> bootProvider,
      Provider<Database> dbProvider, Provider<MeshJWTAuthProvider> authProvider,
      Provider<Vertx> vertxProvider, Provider<MeshOptions> optionsProvider,
      Provider<OkHttpClient> pluginOkHttpClientProvider) {
    this.bootProvider = bootProvider;
    this.dbProvider = dbProvider;
    this.authProvider = authProvider;
    this.vertxProvider = vertxProvider;
    this.optionsProvider = optionsProvider;
    this.pluginOkHttpClientProvider = pluginOkHttpClientProvider;
  }

  @Override
  public PluginEnvironmentImpl get() {
    // Wrapping boot, auth and vertx in DoubleCheck.lazy means building the environment does not
    // require those three to exist yet. A failure in their providers surfaces later, at the first
    // Lazy.get(), rather than during this call.
    return new PluginEnvironmentImpl(DoubleCheck.lazy(bootProvider), dbProvider.get(), DoubleCheck.lazy(authProvider), DoubleCheck.lazy(vertxProvider), optionsProvider.get(), pluginOkHttpClientProvider.get());
  }

  public static PluginEnvironmentImpl_Factory create(
      Provider<BootstrapInitializer> bootProvider, Provider<Database> dbProvider,
      Provider<MeshJWTAuthProvider> authProvider, Provider<Vertx> vertxProvider,
      Provider<MeshOptions> optionsProvider, Provider<OkHttpClient> pluginOkHttpClientProvider) {
    return new PluginEnvironmentImpl_Factory(bootProvider, dbProvider, authProvider, vertxProvider, optionsProvider, pluginOkHttpClientProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller decides which of the three deferred
   * dependencies are ready and wraps them as Lazy itself.
   */
  public static PluginEnvironmentImpl newInstance(Lazy<BootstrapInitializer> boot, Database db,
      Lazy<MeshJWTAuthProvider> authProvider, Lazy<Vertx> vertx, MeshOptions options,
      OkHttpClient pluginOkHttpClient) {
    return new PluginEnvironmentImpl(boot, db, authProvider, vertx, options, pluginOkHttpClient);
  }
}
