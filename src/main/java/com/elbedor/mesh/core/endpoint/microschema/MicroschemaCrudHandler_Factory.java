/*
 * Builds MicroschemaCrudHandler instances from seven providers. On each get call, six of them are
 * resolved at once. The BootstrapInitializer provider is instead wrapped in a dagger Lazy, so the
 * handler is constructed without resolving it and only pulls the value when it first asks for it.
 * All values then go through newInstance to the constructor.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.action.MicroschemaDAOActions;
import com.elbedor.mesh.core.actions.impl.ProjectMicroschemaLoadAllActionImpl;
import com.elbedor.mesh.core.data.schema.handler.MicroschemaComparatorImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroschemaCrudHandler_Factory implements Factory<MicroschemaCrudHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<MicroschemaComparatorImpl> comparatorProvider;

  /**
   * Kept as a Provider rather than resolved, because get wraps it in a Lazy instead of calling it.
   */
  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  private final Provider<WriteLock> writeLockProvider;

  private final Provider<ProjectMicroschemaLoadAllActionImpl> projectMicroschemaLoadAllActionProvider;

  private final Provider<MicroschemaDAOActions> microschemaActionsProvider;

  public MicroschemaCrudHandler_Factory(Provider<Database> dbProvider,
      Provider<MicroschemaComparatorImpl> comparatorProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<WriteLock> writeLockProvider,
      Provider<ProjectMicroschemaLoadAllActionImpl> projectMicroschemaLoadAllActionProvider,
      Provider<MicroschemaDAOActions> microschemaActionsProvider) {
    this.dbProvider = dbProvider;
    this.comparatorProvider = comparatorProvider;
    this.bootProvider = bootProvider;
    this.utilsProvider = utilsProvider;
    this.writeLockProvider = writeLockProvider;
    this.projectMicroschemaLoadAllActionProvider = projectMicroschemaLoadAllActionProvider;
    this.microschemaActionsProvider = microschemaActionsProvider;
  }

  /**
   * DoubleCheck.lazy resolves bootProvider at most once, on the first Lazy.get, and reuses that
   * value afterwards; its locking ensures that concurrent first calls still see a single value. A
   * new Lazy is made per get call, so the caching holds per handler: two handlers each trigger
   * their own first lookup.
   */
  @Override
  public MicroschemaCrudHandler get() {
    return newInstance(dbProvider.get(), comparatorProvider.get(), DoubleCheck.lazy(bootProvider), utilsProvider.get(), writeLockProvider.get(), projectMicroschemaLoadAllActionProvider.get(), microschemaActionsProvider.get());
  }

  public static MicroschemaCrudHandler_Factory create(Provider<Database> dbProvider,
      Provider<MicroschemaComparatorImpl> comparatorProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<WriteLock> writeLockProvider,
      Provider<ProjectMicroschemaLoadAllActionImpl> projectMicroschemaLoadAllActionProvider,
      Provider<MicroschemaDAOActions> microschemaActionsProvider) {
    return new MicroschemaCrudHandler_Factory(dbProvider, comparatorProvider, bootProvider, utilsProvider, writeLockProvider, projectMicroschemaLoadAllActionProvider, microschemaActionsProvider);
  }

  /**
   * Direct callers must supply the Lazy themselves. By contrast, create and the constructor take a
   * plain Provider, which get wraps.
   */
  public static MicroschemaCrudHandler newInstance(Database db, MicroschemaComparatorImpl comparator,
      Lazy<BootstrapInitializer> boot, HandlerUtilities utils, WriteLock writeLock,
      ProjectMicroschemaLoadAllActionImpl projectMicroschemaLoadAllAction,
      MicroschemaDAOActions microschemaActions) {
    return new MicroschemaCrudHandler(db, comparator, boot, utils, writeLock, projectMicroschemaLoadAllAction, microschemaActions);
  }
}
