/*
 * Dagger factory for MigrationStatusProvider that wires in the database, the bootstrap initializer
 * and the branch CRUD handler. On every call, get() resolves the three providers in that order and
 * passes them to newInstance, which constructs the provider. create builds the factory from
 * providers.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationStatusProvider_Factory implements Factory<MigrationStatusProvider> {
  private final Provider<Database> dbProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  /**
   * Held as a provider, so the branch handler is not obtained until get() runs.
   */
  private final Provider<BranchCrudHandler> branchCrudHandlerProvider;

  public MigrationStatusProvider_Factory(Provider<Database> dbProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<BranchCrudHandler> branchCrudHandlerProvider) {
    this.dbProvider = dbProvider;
    this.bootProvider = bootProvider;
    this.branchCrudHandlerProvider = branchCrudHandlerProvider;
  }

  @Override
  public MigrationStatusProvider get() {
    // Argument order must match the MigrationStatusProvider constructor: database, then boot, then
    // branch handler.
    return newInstance(dbProvider.get(), bootProvider.get(), branchCrudHandlerProvider.get());
  }

  public static MigrationStatusProvider_Factory create(Provider<Database> dbProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<BranchCrudHandler> branchCrudHandlerProvider) {
    return new MigrationStatusProvider_Factory(dbProvider, bootProvider, branchCrudHandlerProvider);
  }

  public static MigrationStatusProvider newInstance(Database db, BootstrapInitializer boot,
      BranchCrudHandler branchCrudHandler) {
    return new MigrationStatusProvider(db, boot, branchCrudHandler);
  }
}
