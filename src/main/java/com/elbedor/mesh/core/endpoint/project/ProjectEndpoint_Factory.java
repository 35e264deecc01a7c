/*
 * Produces ProjectEndpoint objects in two stages. get() constructs the endpoint from an auth chain
 * and a ProjectCrudHandler, then writes the local config API and database into it. The handler
 * comes from its own provider, so whether endpoints share one handler depends on how that provider
 * is bound. The field writes use the same AbstractInternalEndpoint_MembersInjector helpers as
 * ProjectEndpoint_MembersInjector.
 */
package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectEndpoint_Factory implements Factory<ProjectEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<ProjectCrudHandler> crudHandlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public ProjectEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<ProjectCrudHandler> crudHandlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.crudHandlerProvider = crudHandlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProjectEndpoint get() {
    ProjectEndpoint instance = newInstance(chainProvider.get(), crudHandlerProvider.get());
    // These writes happen only after the constructor returns, so ProjectEndpoint's constructor
    // cannot use localConfigApi or db.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static ProjectEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<ProjectCrudHandler> crudHandlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new ProjectEndpoint_Factory(chainProvider, crudHandlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Builds without field injection, so this path does not set localConfigApi or db.
   */
  public static ProjectEndpoint newInstance(MeshAuthChainImpl chain,
      ProjectCrudHandler crudHandler) {
    return new ProjectEndpoint(chain, crudHandler);
  }
}
