/*
 * Supplies the LocalConfigApi and Database to an existing MicroschemaEndpoint through the shared
 * AbstractInternalEndpoint_MembersInjector helpers. These are the same two calls that
 * MicroschemaEndpoint_Factory.get makes after construction.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroschemaEndpoint_MembersInjector implements MembersInjector<MicroschemaEndpoint> {
  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public MicroschemaEndpoint_MembersInjector(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<MicroschemaEndpoint> create(
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new MicroschemaEndpoint_MembersInjector(localConfigApiProvider, dbProvider);
  }

  /**
   * Both providers are resolved on every call, LocalConfigApi first. Nothing prevents injecting
   * the same endpoint twice; each call simply passes freshly obtained values.
   */
  @Override
  public void injectMembers(MicroschemaEndpoint instance) {
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
  }
}
