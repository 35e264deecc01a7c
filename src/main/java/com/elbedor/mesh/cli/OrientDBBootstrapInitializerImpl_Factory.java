/*
 * Builds fully wired OrientDBBootstrapInitializerImpl objects from nineteen javax.inject
 * providers. The constructor only stores the providers. Each get() call then creates a new
 * instance and fills it field by field. It first calls the
 * AbstractBootstrapInitializer_MembersInjector setters and then the two setters of
 * OrientDBBootstrapInitializerImpl_MembersInjector. The same sequence appears in
 * OrientDBBootstrapInitializerImpl_MembersInjector.injectMembers, so a dependency added or
 * reordered in one place must be mirrored in the other to keep both paths producing identically
 * wired objects.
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.core.metrics.MetricsOptions;

import javax.inject.Provider;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

public final class OrientDBBootstrapInitializerImpl_Factory implements Factory<OrientDBBootstrapInitializerImpl> {
  private final Provider<ServerSchemaStorageImpl> schemaStorageProvider;

  private final Provider<Database> dbProvider;

  private final Provider<SearchProvider> searchProvider;

  /**
   * One provider serves two injection points, the encoder and the password encoder, and get() is
   * called once for each, so whether both fields end up holding the same object depends on how
   * this provider is scoped.
   */
  private final Provider<BCryptPasswordEncoder> encoderAndPasswordEncoderProvider;

  private final Provider<DistributedEventManager> eventManagerProvider;

  /**
   * This provider and loaderProvider are never called directly here; get() wraps them in a Lazy,
   * so their targets are not built while the initializer itself is being built.
   */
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
   * Kept apart from dbProvider because the subclass setter takes an OrientDBDatabase while the
   * base setter takes the broader Database type.
   */
  private final Provider<OrientDBDatabase> orientDbProvider;

  /**
   * Only stores the references; no provider is called and no null check is made, so a null
   * provider shows up as a NullPointerException at the first get().
   */
  public OrientDBBootstrapInitializerImpl_Factory(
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

  @Override
  public OrientDBBootstrapInitializerImpl get() {
    // A new object is constructed on every call and nothing is cached here, so any sharing of
    // initializers must come from scoping applied around this factory.
    OrientDBBootstrapInitializerImpl instance = new OrientDBBootstrapInitializerImpl();
    // Base-class fields are filled first, in a fixed order, and the subclass's own fields come
    // last, below.
    AbstractBootstrapInitializer_MembersInjector.injectSchemaStorage(instance, schemaStorageProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectDb(instance, dbProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectSearchProvider(instance, searchProvider.get());
    // First of two get() calls on the shared encoder provider; the second one feeds
    // injectPasswordEncoder further down.
    AbstractBootstrapInitializer_MembersInjector.injectEncoder(instance, encoderAndPasswordEncoderProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectEventManager(instance, eventManagerProvider.get());
    // DoubleCheck.lazy defers the provider call until the Lazy is first read, and afterwards it
    // returns the same memoised value on every read, also across threads.
    AbstractBootstrapInitializer_MembersInjector.injectIndexHandlerRegistry(instance, DoubleCheck.lazy(indexHandlerRegistryProvider));
    AbstractBootstrapInitializer_MembersInjector.injectLoader(instance, DoubleCheck.lazy(loaderProvider));
    AbstractBootstrapInitializer_MembersInjector.injectHighlevelChangelogSystem(instance, highlevelChangelogSystemProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectCacheRegistry(instance, cacheRegistryProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectOptions(instance, optionsProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectRouterStorageRegistry(instance, routerStorageRegistryProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectMetricsOptions(instance, metricsOptionsProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectLocalConfigApi(instance, localConfigApiProvider.get());
    // A separate get() on the same provider as the injectEncoder call above; for example, an
    // unscoped provider would hand out two distinct encoder objects here.
    AbstractBootstrapInitializer_MembersInjector.injectPasswordEncoder(instance, encoderAndPasswordEncoderProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectCoordinatorMasterElector(instance, coordinatorMasterElectorProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectLiveness(instance, livenessProvider.get());
    AbstractBootstrapInitializer_MembersInjector.injectEventbusLiveness(instance, eventbusLivenessProvider.get());
    // These two setters write fields of OrientDBBootstrapInitializerImpl itself, so they run after
    // every base-class setter.
    OrientDBBootstrapInitializerImpl_MembersInjector.injectChangelogSystem(instance, changelogSystemProvider.get());
    // Called after the base-class injectDb with a value from a different provider, so in the
    // finished object this OrientDBDatabase is the last db assignment made.
    OrientDBBootstrapInitializerImpl_MembersInjector.injectDb(instance, orientDbProvider.get());
    // The instance escapes only after every setter has run; if any provider throws, the exception
    // propagates and the half-filled local object is simply dropped.
    return instance;
  }

  /**
   * Static entry point taking the providers in exactly the constructor's order and forwarding them
   * unchanged; it calls none of them.
   */
  public static OrientDBBootstrapInitializerImpl_Factory create(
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
    return new OrientDBBootstrapInitializerImpl_Factory(schemaStorageProvider, dbProvider, searchProvider, encoderAndPasswordEncoderProvider, eventManagerProvider, indexHandlerRegistryProvider, loaderProvider, highlevelChangelogSystemProvider, cacheRegistryProvider, pluginManagerProvider, optionsProvider, routerStorageRegistryProvider, metricsOptionsProvider, localConfigApiProvider, coordinatorMasterElectorProvider, livenessProvider, eventbusLivenessProvider, changelogSystemProvider, orientDbProvider);
  }

  /**
   * Returns a bare instance with no setter applied, so the caller must run the members injection
   * before the object is usable.
   */
  public static OrientDBBootstrapInitializerImpl newInstance() {
    return new OrientDBBootstrapInitializerImpl();
  }
}
