/*
 * Builds GroupEndpoint instances in two steps. The constructor receives the auth chain and the
 * GroupCrudHandler, and then the LocalConfigApi and Database are handed to the shared
 * AbstractInternalEndpoint_MembersInjector helpers. The four providers are stored at creation and
 * are only resolved when get runs.
 */
package com.elbedor.mesh.core.endpoint.group;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupEndpoint_Factory implements Factory<GroupEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<GroupCrudHandler> crudHandlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public GroupEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<GroupCrudHandler> crudHandlerProvider, Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.crudHandlerProvider = crudHandlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupEndpoint get() {
    // Members can only be injected once the instance exists. The endpoint's constructor therefore
    // runs before the LocalConfigApi and Database are supplied, and it must not depend on them.
    GroupEndpoint instance = newInstance(chainProvider.get(), crudHandlerProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static GroupEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<GroupCrudHandler> crudHandlerProvider, Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    return new GroupEndpoint_Factory(chainProvider, crudHandlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Takes only the constructor arguments. An endpoint made here still lacks its two injected
   * members until GroupEndpoint_MembersInjector or the calls in get supply them.
   */
  public static GroupEndpoint newInstance(MeshAuthChainImpl chain, GroupCrudHandler crudHandler) {
    return new GroupEndpoint(chain, crudHandler);
  }
}
