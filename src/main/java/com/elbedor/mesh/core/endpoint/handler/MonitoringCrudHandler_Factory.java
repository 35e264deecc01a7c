/*
 * Builds MonitoringCrudHandler instances from six providers, one per constructor argument. All six
 * are resolved on each get call and passed through newInstance to the constructor. Unlike the
 * endpoint factories, no member injection follows, so the handler receives every dependency,
 * including the LocalConfigApi and Database, through its constructor.
 */
package com.elbedor.mesh.core.endpoint.handler;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringCrudHandler_Factory implements Factory<MonitoringCrudHandler> {
  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<MeshPluginManager> pluginManagerProvider;

  private final Provider<ClusterManager> clusterManagerProvider;

  private final Provider<LivenessManager> livenessProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<Database> dbProvider;

  public MonitoringCrudHandler_Factory(Provider<BootstrapInitializer> bootProvider,
      Provider<MeshPluginManager> pluginManagerProvider, Provider<ClusterManager> clusterManagerProvider,
      Provider<LivenessManager> livenessProvider, Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    this.bootProvider = bootProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.clusterManagerProvider = clusterManagerProvider;
    this.livenessProvider = livenessProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * The six dependency types are all distinct. If the provider results were put in the wrong
   * positions of newInstance, the code would fail to compile rather than silently bind the wrong
   * value.
   */
  @Override
  public MonitoringCrudHandler get() {
    return newInstance(bootProvider.get(), pluginManagerProvider.get(), clusterManagerProvider.get(), livenessProvider.get(), localConfigApiProvider.get(), dbProvider.get());
  }

  /**
   * Only stores the providers, so building the factory resolves none of the six dependencies. The
   * first lookups happen on the first get.
   */
  public static MonitoringCrudHandler_Factory create(Provider<BootstrapInitializer> bootProvider,
      Provider<MeshPluginManager> pluginManagerProvider, Provider<ClusterManager> clusterManagerProvider,
      Provider<LivenessManager> livenessProvider, Provider<LocalConfigApi> localConfigApiProvider,
      Provider<Database> dbProvider) {
    return new MonitoringCrudHandler_Factory(bootProvider, pluginManagerProvider, clusterManagerProvider, livenessProvider, localConfigApiProvider, dbProvider);
  }

  /**
   * Direct entry point for code that already holds all six values and needs no provider lookup.
   */
  public static MonitoringCrudHandler newInstance(BootstrapInitializer boot, MeshPluginManager pluginManager,
      ClusterManager clusterManager, LivenessManager liveness, LocalConfigApi localConfigApi, Database db) {
    return new MonitoringCrudHandler(boot, pluginManager, clusterManager, liveness, localConfigApi, db);
  }
}
