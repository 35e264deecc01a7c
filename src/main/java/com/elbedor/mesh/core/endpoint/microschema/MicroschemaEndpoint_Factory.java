/*
 * Builds MicroschemaEndpoint instances, following the same sequence as GroupEndpoint_Factory. The
 * auth chain and a MicroschemaCrudHandler go to the constructor, and then the LocalConfigApi and
 * Database are handed to the shared AbstractInternalEndpoint_MembersInjector helpers. The
 * providers are stored by create and the constructor and are only resolved inside get.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroschemaEndpoint_Factory implements Factory<MicroschemaEndpoint> {
  private final Provider<MeshAuthChainImpl> chainProvider;

  private final Provider<MicroschemaCrudHandler> crudHandlerProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public MicroschemaEndpoint_Factory(Provider<MeshAuthChainImpl> chainProvider,
      Provider<MicroschemaCrudHandler> crudHandlerProvider, Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.chainProvider = chainProvider;
    this.crudHandlerProvider = crudHandlerProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public MicroschemaEndpoint get() {
    // Member injection can only follow construction, so the endpoint's constructor runs before the
    // LocalConfigApi and Database are supplied and must not use them.
    MicroschemaEndpoint instance = newInstance(chainProvider.get(), crudHandlerProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static MicroschemaEndpoint_Factory create(Provider<MeshAuthChainImpl> chainProvider,
      Provider<MicroschemaCrudHandler> crudHandlerProvider, Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    return new MicroschemaEndpoint_Factory(chainProvider, crudHandlerProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Returns an endpoint whose two inherited members are not yet supplied. They arrive only if
   * MicroschemaEndpoint_MembersInjector or the inject calls in get follow.
   */
  public static MicroschemaEndpoint newInstance(MeshAuthChainImpl chain, MicroschemaCrudHandler crudHandler) {
    return new MicroschemaEndpoint(chain, crudHandler);
  }
}
