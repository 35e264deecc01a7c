/*
 * Supplies ProjectVersionPurgeHandlerImpl objects for dependency injection. get() resolves the
 * database and options providers, passes the BulkActionContext provider unresolved, and builds a
 * new handler through newInstance.
 */
package com.elbedor.mesh.core.project.maintenance;

import com.elbedor.mesh.context.BulkActionContext;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectVersionPurgeHandlerImpl_Factory implements Factory<ProjectVersionPurgeHandlerImpl> {
  private final Provider<Database> dbProvider;

  /**
   * Handed to the handler as a Provider, so the handler can request bulk action contexts itself
   * after construction rather than receiving one up front.
   */
  private final Provider<BulkActionContext> bulkProvider;

  private final Provider<MeshOptions> meshOptionsProvider;

  public ProjectVersionPurgeHandlerImpl_Factory(Provider<Database> dbProvider,
      Provider<BulkActionContext> bulkProvider, Provider<MeshOptions> meshOptionsProvider) {
    this.dbProvider = dbProvider;
    this.bulkProvider = bulkProvider;
    this.meshOptionsProvider = meshOptionsProvider;
  }

  @Override
  public ProjectVersionPurgeHandlerImpl get() {
    return newInstance(dbProvider.get(), bulkProvider, meshOptionsProvider.get());
  }

  public static ProjectVersionPurgeHandlerImpl_Factory create(Provider<Database> dbProvider,
      Provider<BulkActionContext> bulkProvider, Provider<MeshOptions> meshOptionsProvider) {
    return new ProjectVersionPurgeHandlerImpl_Factory(dbProvider, bulkProvider, meshOptionsProvider);
  }

  /**
   * Arguments follow the handler constructor order: database, bulk context provider, options.
   */
  public static ProjectVersionPurgeHandlerImpl newInstance(Database db,
      Provider<BulkActionContext> bulkProvider, MeshOptions meshOptions) {
    return new ProjectVersionPurgeHandlerImpl(db, bulkProvider, meshOptions);
  }
}
