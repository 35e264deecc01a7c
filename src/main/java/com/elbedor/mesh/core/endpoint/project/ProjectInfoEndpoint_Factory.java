/*
 * Creates ProjectInfoEndpoint objects the way ProjectEndpoint_Factory creates ProjectEndpoint. The
 * auth chain and ProjectCrudHandler are injected through the constructor, then the local config
 * API and database are injected as fields. Each get() resolves all four providers once, and
 * create() and the constructor only keep the providers for later.
 */
package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectInfoEndpoint_Factory implements Factory<ProjectInfoEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<ProjectCrudHandler> crudHandlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public ProjectInfoEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<ProjectCrudHandler> crudHandlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.crudHandlerProvider = crudHandlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProjectInfoEndpoint get() {
    // If the chain or handler provider throws, no instance exists and the two field providers are
    // never called.
    ProjectInfoEndpoint instance = newInstance(chainProvider.get(), crudHandlerProvider.get());
    // Field injection comes second, so nothing in ProjectInfoEndpoint's constructor can depend on
    // localConfigApi or db.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static ProjectInfoEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<ProjectCrudHandler> crudHandlerProvider,
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new ProjectInfoEndpoint_Factory(chainProvider, crudHandlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Skips field injection entirely, so an endpoint built here has neither field set by this class.
   */
  public static ProjectInfoEndpoint newInstance(MeshAuthChainImpl chain,
      ProjectCrudHandler crudHandler) {
    return new ProjectInfoEndpoint(chain, crudHandler);
  }
}
