/*
 * Builds LanguageEndpoint objects for the Dagger graph. Each get() call takes one value from every
 * stored provider and constructs the endpoint from the auth chain and bootstrap initializer. It
 * then sets the local config API and database through the AbstractInternalEndpoint_MembersInjector
 * helpers. No provider is asked for anything before get() runs.
 */
package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageEndpoint_Factory implements Factory<LanguageEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public LanguageEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    // Providers are stored without checks, so a null one only fails, with a NullPointerException,
    // when get() first calls it.
    this.chainProvider = chainProvider;
    this.bootProvider = bootProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LanguageEndpoint get() {
    LanguageEndpoint instance = newInstance(chainProvider.get(), bootProvider.get());
    // Field injection comes after construction, so the LanguageEndpoint constructor runs before
    // these fields are written and cannot rely on them.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static LanguageEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new LanguageEndpoint_Factory(chainProvider, bootProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Constructs without providers and without field injection, so this path does not set
   * localConfigApi or db.
   */
  public static LanguageEndpoint newInstance(MeshAuthChainImpl chain, BootstrapInitializer boot) {
    return new LanguageEndpoint(chain, boot);
  }
}
