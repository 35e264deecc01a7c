/*
 * Builds NavRootEndpoint objects for Dagger. The constructor stores five providers. Each get()
 * call pulls a chain, a bootstrap initializer and a handler from three of them for the
 * constructor, then sets the LocalConfigApi and Database members through the shared
 * AbstractInternalEndpoint injector. No provider is asked for a value until get() runs, so
 * creating the factory or calling create resolves nothing.
 */
package com.elbedor.mesh.core.endpoint.navroot;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavRootEndpoint_Factory implements Factory<NavRootEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<NavRootHandler> handlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public NavRootEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<NavRootHandler> handlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.bootProvider = bootProvider;
    this.handlerProvider = handlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NavRootEndpoint get() {
    // Each call constructs a new endpoint object; whether its dependencies are also new depends on
    // the scope of the providers passed in.
    NavRootEndpoint instance = new NavRootEndpoint(chainProvider.get(), bootProvider.get(), handlerProvider.get());
    // Member injection runs only after the constructor returns, so the endpoint's constructor
    // cannot rely on localConfigApi or db being set.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static NavRootEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<NavRootHandler> handlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new NavRootEndpoint_Factory(chainProvider, bootProvider, handlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Runs only the constructor, so a caller using this path must still inject localConfigApi and db
   * itself, for example through NavRootEndpoint_MembersInjector.
   */
  public static NavRootEndpoint newInstance(MeshAuthChainImpl chain, BootstrapInitializer boot,
      NavRootHandler handler) {
    return new NavRootEndpoint(chain, boot, handler);
  }
}
