/*
 * Fills the package-private fields of AbstractBootstrapInitializer through one static setter per
 * field, for the dependency graph to call on a new initializer before init runs. Each setter
 * writes a distinct field, so their order does not matter. A field that init reads but that was
 * left unset is null at that point. No instance is ever made, because the private constructor
 * rules it out.
 */
package com.elbedor.mesh.cli;

import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangelogSystem;
import com.elbedor.mesh.core.data.service.ServerSchemaStorageImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.distributed.DistributedEventManager;
import com.elbedor.mesh.distributed.coordinator.MasterElector;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.monitor.liveness.EventBusLivenessManager;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import com.elbedor.mesh.search.IndexHandlerRegistryImpl;
import com.elbedor.mesh.search.SearchProvider;

import dagger.Lazy;

import io.vertx.core.metrics.MetricsOptions;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * Sets the fields of AbstractBootstrapInitializer; the subclasses' injectors call these.
 */
public final class AbstractBootstrapInitializer_MembersInjector {

  private AbstractBootstrapInitializer_MembersInjector() {
  }

  public static void injectSchemaStorage(AbstractBootstrapInitializer instance, ServerSchemaStorageImpl schemaStorage) {
    instance.schemaStorage = schemaStorage;
  }

  public static void injectDb(AbstractBootstrapInitializer instance, Database db) {
    instance.db = db;
  }

  public static void injectSearchProvider(AbstractBootstrapInitializer instance, SearchProvider searchProvider) {
    instance.searchProvider = searchProvider;
  }

  /**
   * Sets encoder; injectPasswordEncoder sets the separate passwordEncoder field, which
   * createInitialData uses for the admin hash.
   */
  public static void injectEncoder(AbstractBootstrapInitializer instance, BCryptPasswordEncoder encoder) {
    instance.encoder = encoder;
  }

  public static void injectEventManager(AbstractBootstrapInitializer instance, DistributedEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  /**
   * Takes a Lazy, so the registry is built only when init first calls get, and later get calls
   * return that same instance.
   */
  public static void injectIndexHandlerRegistry(AbstractBootstrapInitializer instance, Lazy<IndexHandlerRegistryImpl> indexHandlerRegistry) {
    instance.indexHandlerRegistry = indexHandlerRegistry;
  }

  /**
   * Lazy as well. init calls get twice, and because Lazy returns one instance, the port it reads
   * belongs to the loader that started the server.
   */
  public static void injectLoader(AbstractBootstrapInitializer instance, Lazy<CoreVerticleLoader> loader) {
    instance.loader = loader;
  }

  /**
   * The high-level changelog whose apply result init ors into reindex.
   */
  public static void injectHighlevelChangelogSystem(AbstractBootstrapInitializer instance, HighLevelChangelogSystem highlevelChangelogSystem) {
    instance.highlevelChangelogSystem = highlevelChangelogSystem;
  }

  public static void injectCacheRegistry(AbstractBootstrapInitializer instance, CacheRegistry cacheRegistry) {
    instance.cacheRegistry = cacheRegistry;
  }

  public static void injectPluginManager(AbstractBootstrapInitializer instance, MeshPluginManager pluginManager) {
    instance.pluginManager = pluginManager;
  }

  /**
   * createInitialData reads this field, but init's own options parameter shadows it, so the
   * cluster check in init reads the parameter instead.
   */
  public static void injectOptions(AbstractBootstrapInitializer instance, MeshOptions options) {
    instance.options = options;
  }

  public static void injectRouterStorageRegistry(AbstractBootstrapInitializer instance, RouterStorageRegistryImpl routerStorageRegistry) {
    instance.routerStorageRegistry = routerStorageRegistry;
  }

  public static void injectMetricsOptions(AbstractBootstrapInitializer instance, MetricsOptions metricsOptions) {
    instance.metricsOptions = metricsOptions;
  }

  public static void injectLocalConfigApi(AbstractBootstrapInitializer instance, LocalConfigApi localConfigApi) {
    instance.localConfigApi = localConfigApi;
  }

  public static void injectPasswordEncoder(AbstractBootstrapInitializer instance, BCryptPasswordEncoder passwordEncoder) {
    instance.passwordEncoder = passwordEncoder;
  }

  /**
   * init starts it only when clustering is enabled, and passes it the HTTP port.
   */
  public static void injectCoordinatorMasterElector(AbstractBootstrapInitializer instance, MasterElector coordinatorMasterElector) {
    instance.coordinatorMasterElector = coordinatorMasterElector;
  }

  public static void injectLiveness(AbstractBootstrapInitializer instance, LivenessManager liveness) {
    instance.liveness = liveness;
  }

  /**
   * Its regular checks start in init after the HTTP server is up.
   */
  public static void injectEventbusLiveness(AbstractBootstrapInitializer instance, EventBusLivenessManager eventbusLiveness) {
    instance.eventbusLiveness = eventbusLiveness;
  }
}
