/*
 * Sets the LocalConfigApi and Database members on an already constructed NavRootEndpoint. Each
 * member is handed to the base-class injector, so the way these inherited fields are set is
 * defined in one place and shared with NavRootEndpoint_Factory.
 */
package com.elbedor.mesh.core.endpoint.navroot;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavRootEndpoint_MembersInjector implements MembersInjector<NavRootEndpoint> {
  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public NavRootEndpoint_MembersInjector(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<NavRootEndpoint> create(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    return new NavRootEndpoint_MembersInjector(localConfigApiProvider, dbProvider);
  }

  @Override
  public void injectMembers(NavRootEndpoint instance) {
    // Both providers are read on every call, so injecting two endpoints asks each provider twice;
    // the local config is always set before the database.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
  }
}
