/*
 * Fills in the dependencies of an OrientDBBootstrapInitializerImpl object that already exists, for
 * callers that construct the object themselves. injectMembers pulls one value per injection point
 * from the stored providers. It hands the base-class fields to
 * AbstractBootstrapInitializer_MembersInjector and then sets this class's changelogSystem and db
 * fields through the two static setters at the end. Those static setters are also what
 * OrientDBBootstrapInitializerImpl_Factory.get() calls, so the factory and this injector share the
 * same final two writes.
 */
package com.elbedor.mesh.cli;

import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.changelog.ChangelogSystem;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangelogSystem;
import com.elbedor.mesh.core.data.service.ServerSchemaStorageImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.distributed.DistributedEventManager;
import com.elbedor.mesh.distributed.coordinator.MasterElector;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.graphdb.OrientDBDatabase;
import com.elbedor.mesh.monitor.liveness.EventBusLivenessManager;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import com.elbedor.mesh.search.IndexHandlerRegistryImpl;
import com.elbedor.mesh.search.SearchProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.vertx.core.metrics.MetricsOptions;

import javax.inject.Provider;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

public final class OrientDBBootstrapInitializerImpl_MembersInjector implements MembersInjector<OrientDBBootstrapInitializerImpl> {
  private final Provider<ServerSchemaStorageImpl> schemaStorageProvider;

  private final Provider<Database> dbProvider;

  private final Provider<SearchProvider> searchProvider;

  /**
   * Read twice per injectMembers call, once for the encoder field and once for the
   * password-encoder field.
   */
  private final Provider<BCryptPasswordEncoder> encoderAndPasswordEncoderProvider;

  private final Provider<DistributedEventManager> eventManagerProvider;

  private final Provider<IndexHandlerRegistryImpl> indexHandlerRegistryProvider;

  private final Provider<CoreVerticleLoader> loaderProvider;

  private final Provider<HighLevelChangelogSystem> highlevelChangelogSystemProvider;

  private final Provider<CacheRegistry> cacheRegistryProvider;

  private final Provider<MeshPluginManager> pluginManagerProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider;

  private final Provider<MetricsOptions> metricsOptionsProvider;

  private final Provider<LocalConfigApi> localConfigApiProvider;

  private final Provider<MasterElector> coordinatorMasterElectorProvider;

  private final Provider<LivenessManager> livenessProvider;

  private final Provider<EventBusLivenessManager> eventbusLivenessProvider;

  private final Provider<ChangelogSystem> changelogSystemProvider;

  /**
   * Supplies the subclass db field, distinct from dbProvider, which feeds the base-class setter of
   * the same name.
   */
  private final Provider<OrientDBDatabase> orientDbProvider;

  /**
   * Stores the providers without calling or null-checking them; each provider is only called when
   * injectMembers runs.
   */
  public OrientDBBootstrapInitializerImpl_MembersInjector(
      Provider<ServerSchemaStorageImpl> schemaStorageProvider,
      Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider,
      Provider<BCryptPasswordEncoder> encoderAndPasswordEncoderProvider,
      Provider<DistributedEventManager> eventManagerProvider,
      Provider<IndexHandlerRegistryImpl> indexHandlerRegistryProvider,
      Provider<CoreVerticleLoader> loaderProvider,
      Provider<HighLevelChangelogSystem> highlevelChangelogSystemProvider,
      Provider<CacheRegistry> cacheRegistryProvider,
      Provider<MeshPluginManager> pluginManagerProvider,
      Provider<MeshOptions> optionsProvider,
      Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider,
      Provider<MetricsOptions> metricsOptionsProvider,
      Provider<LocalConfigApi> localConfigApiProvider,
      Provider<MasterElector> coordinatorMasterElectorProvider,
      Provider<LivenessManager> livenessProvider,
      Provider<EventBusLivenessManager> eventbusLivenessProvider,
      Provider<ChangelogSystem> changelogSystemProvider,
      Provider<OrientDBDatabase> orientDbProvider) {
    this.schemaStorageProvider = schemaStorageProvider;
    this.dbProvider = dbProvider;
    this.searchProvider = searchProvider;
    this.encoderAndPasswordEncoderProvider = encoderAndPasswordEncoderProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.indexHandlerRegistryProvider = indexHandlerRegistryProvider;
    this.loaderProvider = loaderProvider;
    this.highlevelChangelogSystemProvider = highlevelChangelogSystemProvider;
    this.cacheRegistryProvider = cacheRegistryProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.optionsProvider = optionsProvider;
    this.routerStorageRegistryProvider = routerStorageRegistryProvider;
    this.metricsOptionsProvider = metricsOptionsProvider;
    this.localConfigApiProvider = localConfigApiProvider;
    this.coordinatorMasterElectorProvider = coordinatorMasterElectorProvider;
    this.livenessProvider = livenessProvider;
    this.eventbusLivenessProvider = eventbusLivenessProvider;
    this.changelogSystemProvider = changelogSystemProvider;
    this.orientDbProvider = orientDbProvider;
  }

  /**
   * Exposes the result only through the MembersInjector interface, and the arguments must follow
   * the same order as the constructor's parameters.
   */
  public static MembersInjector<OrientDBBootstrapInitializerImpl> create(
      Provider<ServerSchemaStorageImpl> schemaStorageProvider,
      Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider,
      Provider<BCryptPasswordEncoder> encoderAndPasswordEncoderProvider,
      Provider<DistributedEventManager> eventManagerProvider,
      Provider<IndexHandlerRegistryImpl> indexHandlerRegistryProvider,
      Provider<CoreVerticleLoader> loaderProvider,
      Provider<HighLevelChangelogSystem> highlevelChangelogSystemProvider,
      Provider<CacheRegistry> cacheRegistryProvider,
      Provider<MeshPluginManager> pluginManagerProvider,
      Provider<MeshOptions> optionsProvider,
      Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider,
      Provider<MetricsOptions> metricsOptionsProvider,
      Provider<LocalConfigApi> localConfigApiProvider,
      Provider<MasterElector> coordinatorMasterElectorProvider,
      Provider<LivenessManager> livenessProvider,
      Provider<EventBusLivenessManager> eventbusLivenessProvider,
      Provider<ChangelogSystem> changelogSystemProvider,
      Provider<OrientDBDatabase> orientDbProvider) {
    return new OrientDBBootstrapInitializerImpl_MembersInjector(schemaStorageProvider, dbProvider, searchProvider, encoderAndPasswordEncoderProvider, eventManagerProvider, indexHandlerRegistryProvider, loaderProvider, highlevelChangelogSystemProvider, cacheRegistryProvider, pluginManagerProvider, optionsProvider, routerStorageRegistryProvider, metricsOptionsProvider, localConfigApiProvider, coordinatorMasterElectorProvider, livenessProvider, eventbusLivenessProvider, changelogSystemProvider, orientDbProvider);
  }

  @Override
  public void injectMembers(OrientDBBootstrapInitializerImpl instance) {
    AbstractBootstrapInitializer_MembersInjector.injectSchemaStorage(instance, schemaStorageProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectDb(instance, dbProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectSearchProvider(instance, searchProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectEncoder(instance, encoderAndPasswordEncoderProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectEventManager(instance, eventManagerProvider.get());
    // Both the index handler registry and the loader receive a memoising Lazy instead of a
    // resolved value, so their providers run at most once per Lazy and only when first read.
    AbstractBootstrapInitializer_MembersInjector.injectIndexHandlerRegistry(instance, DoubleCheck.lazy(indexHandlerRegistryProvider));
    AbstractBootstrapInitializer_MembersInjector.injectLoader(instance, DoubleCheck.lazy(loaderProvider));
    AbstractBootstrapInitializer_MembersInjector.injectHighlevelChangelogSystem(instance, highlevelChangelogSystemProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectCacheRegistry(instance, cacheRegistryProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectOptions(instance, optionsProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectRouterStorageRegistry(instance, routerStorageRegistryProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectMetricsOptions(instance, metricsOptionsProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    // A second get() on the encoder provider; whether this matches the object passed to
    // injectEncoder depends on that provider's scoping.
    AbstractBootstrapInitializer_MembersInjector.injectPasswordEncoder(instance, encoderAndPasswordEncoderProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectCoordinatorMasterElector(instance, coordinatorMasterElectorProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectLiveness(instance, livenessProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectEventbusLiveness(instance, eventbusLivenessProvider.get());
    // The subclass's own fields are written last; the db write comes after the base-class injectDb
    // call, using the OrientDBDatabase provider.
    injectChangelogSystem(instance, changelogSystemProvider.get());
    injectDb(instance, orientDbProvider.get());
  }

  /**
   * Static so the factory can reuse it without building an injector; the value is stored as given,
   * with no null check.
   */
  public static void injectChangelogSystem(OrientDBBootstrapInitializerImpl instance,
      ChangelogSystem changelogSystem) {
    // A direct field write, which compiles only while changelogSystem stays visible to this
    // package; a null instance fails here with a NullPointerException.
    instance.changelogSystem = changelogSystem;
  }

  /**
   * Overloads the base-class injectDb by parameter type; this one accepts only an OrientDBDatabase
   * and assigns it to the subclass's db field.
   */
  public static void injectDb(OrientDBBootstrapInitializerImpl instance, OrientDBDatabase db) {
    // Direct assignment with no null check and no copy, so the initializer holds exactly the
    // reference the provider returned.
    instance.db = db;
  }
}
