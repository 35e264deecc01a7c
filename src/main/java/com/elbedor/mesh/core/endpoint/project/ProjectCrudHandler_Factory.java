/*
 * Supplies ProjectCrudHandler instances purely through constructor injection. get() asks each of
 * the five providers once and passes the results straight to the handler's constructor. Unlike the
 * endpoint factories in this package, it injects no fields afterwards, so the handler is complete
 * when its constructor returns. create() and the constructor only store providers, and nothing is
 * resolved until get().
 */
package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.action.ProjectDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ProjectCrudHandler_Factory implements Factory<ProjectCrudHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  private final Provider<WriteLock> writeLockProvider;

  private final Provider<ProjectDAOActions> projectActionsProvider;

  public ProjectCrudHandler_Factory(Provider<Database> dbProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<HandlerUtilities> utilsProvider,
      Provider<WriteLock> writeLockProvider, Provider<ProjectDAOActions> projectActionsProvider) {
    this.dbProvider = dbProvider;
    this.bootProvider = bootProvider;
    this.utilsProvider = utilsProvider;
    this.writeLockProvider = writeLockProvider;
    this.projectActionsProvider = projectActionsProvider;
  }

  @Override
  public ProjectCrudHandler get() {
    // Java evaluates the arguments left to right: database, bootstrap, utilities, write lock, then
    // project actions. If one provider throws, the later ones are never asked and no handler is
    // built.
    return newInstance(dbProvider.get(), bootProvider.get(), utilsProvider.get(), writeLockProvider.get(), projectActionsProvider.get());
  }

  public static ProjectCrudHandler_Factory create(Provider<Database> dbProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<HandlerUtilities> utilsProvider,
      Provider<WriteLock> writeLockProvider, Provider<ProjectDAOActions> projectActionsProvider) {
    // Passes the providers through unchanged and in the same order the constructor expects them,
    // so swapping two of the same type here would silently miswire the handler.
    return new ProjectCrudHandler_Factory(
        dbProvider,
        bootProvider,
        utilsProvider,
        writeLockProvider,
        projectActionsProvider
        );
  }

  /**
   * Lets callers build a handler from ready values without any providers.
   */
  public static ProjectCrudHandler newInstance(Database db, BootstrapInitializer boot,
      HandlerUtilities utils, WriteLock writeLock, ProjectDAOActions projectActions) {
    return new ProjectCrudHandler(db, boot, utils, writeLock, projectActions);
  }
}
