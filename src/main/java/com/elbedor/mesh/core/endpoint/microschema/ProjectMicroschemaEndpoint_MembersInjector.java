/*
 * Supplies the LocalConfigApi and Database to a ProjectMicroschemaEndpoint that already exists,
 * mirroring the two inject calls that ProjectMicroschemaEndpoint_Factory.get makes after
 * construction. The BootstrapInitializer is not handled here because it is a constructor argument.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMicroschemaEndpoint_MembersInjector implements MembersInjector<ProjectMicroschemaEndpoint> {
  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public ProjectMicroschemaEndpoint_MembersInjector(Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ProjectMicroschemaEndpoint> create(
      Provider<LocalConfigApi> localConfigApiProvider, Provider<Database> dbProvider) {
    return new ProjectMicroschemaEndpoint_MembersInjector(localConfigApiProvider, dbProvider);
  }

  /**
   * Each call resolves both providers again and passes the results to the shared helpers, so the
   * endpoint receives whatever the bindings return at that moment.
   */
  @Override
  public void injectMembers(ProjectMicroschemaEndpoint instance) {
    AbstractInternalEndpoint_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    AbstractInternalEndpoint_MembersInjector.injectDb(instance, dbProvider.get());
  }
}
