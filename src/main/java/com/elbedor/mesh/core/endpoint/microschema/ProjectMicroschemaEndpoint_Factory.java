/*
 * Builds ProjectMicroschemaEndpoint instances. The auth chain, BootstrapInitializer and
 * MicroschemaCrudHandler go to the constructor, and then the LocalConfigApi and Database are
 * handed to the AbstractInternalEndpoint_MembersInjector helpers. All five providers are held by
 * the factory and are resolved only when get runs.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectMicroschemaEndpoint_Factory implements Factory<ProjectMicroschemaEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  /**
   * Unlike MicroschemaCrudHandler_Factory, which wraps its BootstrapInitializer provider in a
   * Lazy, this factory resolves it eagerly in get and passes the value straight to the
   * constructor.
   */
  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<MicroschemaCrudHandler> crudHandlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public ProjectMicroschemaEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<MicroschemaCrudHandler> crudHandlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.bootProvider = bootProvider;
    this.crudHandlerProvider = crudHandlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Construction precedes member injection, so the LocalConfigApi and Database are not available
   * to the endpoint's constructor. Each get resolves all five providers anew.
   */
  @Override
  public ProjectMicroschemaEndpoint get() {
    ProjectMicroschemaEndpoint instance = newInstance(chainProvider.get(), bootProvider.get(), crudHandlerProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static ProjectMicroschemaEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<MicroschemaCrudHandler> crudHandlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new ProjectMicroschemaEndpoint_Factory(chainProvider, bootProvider, crudHandlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Needs only the three constructor arguments; the inherited members still have to be supplied
   * afterwards.
   */
  public static ProjectMicroschemaEndpoint newInstance(MeshAuthChainImpl chain,
      BootstrapInitializer boot, MicroschemaCrudHandler crudHandler) {
    return new ProjectMicroschemaEndpoint(chain, boot, crudHandler);
  }
}
