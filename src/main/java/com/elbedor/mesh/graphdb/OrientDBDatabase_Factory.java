/*
 * Assembles OrientDBDatabase instances for dependency injection from thirteen providers: options,
 * Vertx, bootstrap, DAOs, metrics, type and index handlers, the cluster manager, transaction
 * cleanup, permission roots, a write lock, a transaction component factory and the Mesh instance.
 * get() resolves nine of these on the spot. It wraps the other four (Vertx, the bootstrap
 * initializer, the DAO collection and the permission roots) in Lazy holders, which call their
 * provider on first access and then cache the result. create builds the factory from providers,
 * and newInstance constructs the database directly from values that are already resolved.
 */
package com.elbedor.mesh.graphdb;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.dao.DaoCollection;
import com.elbedor.mesh.core.data.dao.PermissionRoots;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;
import com.elbedor.mesh.graphdb.cluster.OrientDBClusterManagerImpl;
import com.elbedor.mesh.graphdb.cluster.TxCleanupTask;
import com.elbedor.mesh.graphdb.dagger.TransactionComponent;
import com.elbedor.mesh.graphdb.index.OrientDBIndexHandler;
import com.elbedor.mesh.graphdb.index.OrientDBTypeHandler;
import com.elbedor.mesh.metric.MetricsService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

public final class OrientDBDatabase_Factory implements Factory<OrientDBDatabase> {
  private final Provider<OrientDBMeshOptions> optionsProvider;

  private final Provider<Vertx> vertxProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<DaoCollection> daosProvider;

  private final Provider<MetricsService> metricsProvider;

  private final Provider<OrientDBTypeHandler> typeHandlerProvider;

  private final Provider<OrientDBIndexHandler> indexHandlerProvider;

  private final Provider<OrientDBClusterManagerImpl> clusterManagerProvider;

  private final Provider<TxCleanupTask> txCleanupTaskProvider;

  private final Provider<PermissionRoots> permissionRootsProvider;

  private final Provider<WriteLock> writeLockProvider;

  private final Provider<TransactionComponent.Factory> txFactoryProvider;

  private final Provider<Mesh> meshProvider;

  /**
   * Only stores each provider without calling it, so no dependency is created until get() runs.
   */
  public OrientDBDatabase_Factory(Provider<OrientDBMeshOptions> optionsProvider,
      Provider<Vertx> vertxProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<DaoCollection> daosProvider, Provider<MetricsService> metricsProvider,
      Provider<OrientDBTypeHandler> typeHandlerProvider,
      Provider<OrientDBIndexHandler> indexHandlerProvider,
      Provider<OrientDBClusterManagerImpl> clusterManagerProvider,
      Provider<TxCleanupTask> txCleanupTaskProvider,
      Provider<PermissionRoots> permissionRootsProvider, Provider<WriteLock> writeLockProvider,
      Provider<TransactionComponent.Factory> txFactoryProvider, Provider<Mesh> meshProvider) {
    this.optionsProvider = optionsProvider;
    this.vertxProvider = vertxProvider;
    this.bootProvider = bootProvider;
    this.daosProvider = daosProvider;
    this.metricsProvider = metricsProvider;
    this.typeHandlerProvider = typeHandlerProvider;
    this.indexHandlerProvider = indexHandlerProvider;
    this.clusterManagerProvider = clusterManagerProvider;
    this.txCleanupTaskProvider = txCleanupTaskProvider;
    this.permissionRootsProvider = permissionRootsProvider;
    this.writeLockProvider = writeLockProvider;
    this.txFactoryProvider = txFactoryProvider;
    this.meshProvider = meshProvider;
  }

  @Override
  public OrientDBDatabase get() {
    // Java evaluates these arguments left to right, so the eager providers run in the listed order
    // before the constructor starts; for example, optionsProvider.get() runs before
    // metricsProvider.get(), which runs before typeHandlerProvider.get(). The four Lazy arguments
    // are not resolved until the database itself reads them. Every parameter has a distinct type,
    // so a reordering of the constructor fails to compile here until this list and newInstance are
    // changed to match.
    return new OrientDBDatabase(
        optionsProvider.get(),
        DoubleCheck.lazy(vertxProvider),
        DoubleCheck.lazy(bootProvider),
        DoubleCheck.lazy(daosProvider),
        metricsProvider.get(),
        typeHandlerProvider.get(),
        indexHandlerProvider.get(),
        clusterManagerProvider.get(),
        txCleanupTaskProvider.get(),
        DoubleCheck.lazy(permissionRootsProvider),
        writeLockProvider.get(),
        txFactoryProvider.get(),
        meshProvider.get());
  }

  /**
   * Returns the factory itself, which can then be asked for databases repeatedly through get();
   * each such call builds a new OrientDBDatabase.
   */
  public static OrientDBDatabase_Factory create(Provider<OrientDBMeshOptions> optionsProvider,
      Provider<Vertx> vertxProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<DaoCollection> daosProvider, Provider<MetricsService> metricsProvider,
      Provider<OrientDBTypeHandler> typeHandlerProvider,
      Provider<OrientDBIndexHandler> indexHandlerProvider,
      Provider<OrientDBClusterManagerImpl> clusterManagerProvider,
      Provider<TxCleanupTask> txCleanupTaskProvider,
      Provider<PermissionRoots> permissionRootsProvider, Provider<WriteLock> writeLockProvider,
      Provider<TransactionComponent.Factory> txFactoryProvider, Provider<Mesh> meshProvider) {
    return new OrientDBDatabase_Factory(optionsProvider, vertxProvider, bootProvider, daosProvider, metricsProvider, typeHandlerProvider, indexHandlerProvider, clusterManagerProvider, txCleanupTaskProvider, permissionRootsProvider, writeLockProvider, txFactoryProvider, meshProvider);
  }

  /**
   * Bypasses the providers entirely. The caller supplies resolved values and its own Lazy holders,
   * so no DoubleCheck caching is added on this path.
   */
  public static OrientDBDatabase newInstance(OrientDBMeshOptions options, Lazy<Vertx> vertx,
      Lazy<BootstrapInitializer> boot, Lazy<DaoCollection> daos, MetricsService metrics,
      OrientDBTypeHandler typeHandler, OrientDBIndexHandler indexHandler,
      OrientDBClusterManagerImpl clusterManager, TxCleanupTask txCleanupTask,
      Lazy<PermissionRoots> permissionRoots, WriteLock writeLock,
      TransactionComponent.Factory txFactory, Mesh mesh) {
    return new OrientDBDatabase(options, vertx, boot, daos, metrics, typeHandler, indexHandler, clusterManager, txCleanupTask, permissionRoots, writeLock, txFactory, mesh);
  }
}
