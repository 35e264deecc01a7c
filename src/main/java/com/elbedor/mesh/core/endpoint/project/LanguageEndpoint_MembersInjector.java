/*
 * Fills the local config API and database on a LanguageEndpoint that already exists, without
 * constructing it. Both writes go to AbstractInternalEndpoint_MembersInjector, in the same order
 * as LanguageEndpoint_Factory.get().
 */
package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageEndpoint_MembersInjector implements MembersInjector<LanguageEndpoint> {
  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public LanguageEndpoint_MembersInjector(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<LanguageEndpoint> create(
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new LanguageEndpoint_MembersInjector(localConfigApiProvider, dbProvider);
  }

  @Override
  public void injectMembers(LanguageEndpoint instance) {
    // Each call asks both providers again and overwrites the fields, so repeating it on one
    // instance replaces the earlier values; if the first provider throws, neither field is
    // written.
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
  }
}
