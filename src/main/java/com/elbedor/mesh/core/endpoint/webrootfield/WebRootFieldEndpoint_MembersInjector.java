/*
 * Sets the LocalConfigApi and Database on an existing WebRootFieldEndpoint, the same two steps
 * WebRootFieldEndpoint_Factory.get runs after construction. It holds only those two providers:
 * create wraps them, and injectMembers fetches one value from each and hands it to
 * AbstractInternalEndpoint_MembersInjector.
 */
package com.elbedor.mesh.core.endpoint.webrootfield;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebRootFieldEndpoint_MembersInjector implements MembersInjector<WebRootFieldEndpoint> {
  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public WebRootFieldEndpoint_MembersInjector(
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<WebRootFieldEndpoint> create(
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new WebRootFieldEndpoint_MembersInjector(localConfigApiProvider, dbProvider);
  }

  @Override
  public void injectMembers(WebRootFieldEndpoint instance) {
    // Each call asks both providers again, first for the LocalConfigApi and then for the Database.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
     AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
   }
}
