/*
 * Builds WebRootFieldEndpoint objects for Dagger from five providers. Three values go to the
 * constructor; a LocalConfigApi and a Database are set afterwards through
 * AbstractInternalEndpoint_MembersInjector. The create method wraps the providers in a factory,
 * get assembles one fully injected endpoint per call, and newInstance only runs the constructor.
 */
package com.elbedor.mesh.core.endpoint.webrootfield;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebRootFieldEndpoint_Factory implements Factory<WebRootFieldEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<WebRootFieldHandler> handlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public WebRootFieldEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<WebRootFieldHandler> handlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.bootProvider = bootProvider;
    this.handlerProvider = handlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public WebRootFieldEndpoint get() {
    // Each call asks every provider once. The constructor has to run first because the two
    // injections that follow act on the object it returns.
    WebRootFieldEndpoint instance = new WebRootFieldEndpoint(chainProvider.get(), bootProvider.get(), handlerProvider.get());
    // LocalConfigApi is injected before Database; no null checks are made, so whatever a provider
    // returns is passed on as is.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static WebRootFieldEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<WebRootFieldHandler> handlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new WebRootFieldEndpoint_Factory(chainProvider, bootProvider, handlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Skips the LocalConfigApi and Database injection that get performs, so a caller must supply
   * those separately, for example through WebRootFieldEndpoint_MembersInjector.
   */
  public static WebRootFieldEndpoint newInstance(MeshAuthChainImpl chain,
      BootstrapInitializer boot, WebRootFieldHandler handler) {
    return new WebRootFieldEndpoint(chain, boot, handler);
  }
}
