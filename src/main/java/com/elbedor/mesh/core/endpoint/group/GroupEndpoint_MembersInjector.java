/*
 * Supplies the LocalConfigApi and Database to a GroupEndpoint that already exists. It uses the
 * same two helper calls that GroupEndpoint_Factory.get makes after construction, and both
 * providers are resolved afresh on every injectMembers call.
 */
package com.elbedor.mesh.core.endpoint.group;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupEndpoint_MembersInjector implements MembersInjector<GroupEndpoint> {
  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public GroupEndpoint_MembersInjector(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<GroupEndpoint> create(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    return new GroupEndpoint_MembersInjector(localConfigApiProvider, dbProvider);
  }

  /**
   * Nothing here checks whether the endpoint was already injected, so each call resolves both
   * providers and passes the results on again.
   */
  @Override
  public void injectMembers(GroupEndpoint instance) {
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
  }
}
