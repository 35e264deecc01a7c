/*
 * Builds the whole object graph of one mesh instance by hand inside the constructor, where every
 * dependency is held as a Provider. Nothing is created while the constructor runs. The first get
 * on a provider creates that object and, through its own get calls, only what it needs. Later
 * calls return the cached instance. Cycles are broken by lambdas that read the fields bootProvider
 * and pluginManagerProvider only when called. Those fields are therefore assigned at the end of
 * the constructor and are not final. Builder collects options and mesh and passes them to the
 * private constructor.
 */
package com.elbedor.mesh.dagger;

import com.elbedor.mesh.*;
import com.elbedor.mesh.auth.*;
import com.elbedor.mesh.auth.provider.*;
import com.elbedor.mesh.cache.*;
import com.elbedor.mesh.changelog.*;
import com.elbedor.mesh.changelog.highlevel.*;
import com.elbedor.mesh.changelog.highlevel.change.*;
import com.elbedor.mesh.cli.*;
import com.elbedor.mesh.context.*;
import com.elbedor.mesh.core.action.*;
import com.elbedor.mesh.core.actions.impl.*;
import com.elbedor.mesh.core.binary.*;
import com.elbedor.mesh.core.data.binary.*;
import com.elbedor.mesh.core.data.dao.*;
import com.elbedor.mesh.core.data.page.*;
import com.elbedor.mesh.core.data.s3binary.*;
import com.elbedor.mesh.core.data.schema.handler.*;
import com.elbedor.mesh.core.data.service.*;
import com.elbedor.mesh.core.data.storage.*;
import com.elbedor.mesh.core.db.*;
import com.elbedor.mesh.core.endpoint.admin.*;
import com.elbedor.mesh.core.endpoint.admin.consistency.*;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.*;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.providers.*;
import com.elbedor.mesh.core.endpoint.admin.plugin.*;
import com.elbedor.mesh.core.endpoint.auth.*;
import com.elbedor.mesh.core.endpoint.branch.*;
import com.elbedor.mesh.core.endpoint.group.*;
import com.elbedor.mesh.core.endpoint.handler.*;
import com.elbedor.mesh.core.endpoint.microschema.*;
import com.elbedor.mesh.core.endpoint.navroot.*;
import com.elbedor.mesh.core.endpoint.node.*;
import com.elbedor.mesh.core.endpoint.project.*;
import com.elbedor.mesh.core.endpoint.role.*;
import com.elbedor.mesh.core.endpoint.schema.*;
import com.elbedor.mesh.core.endpoint.tag.*;
import com.elbedor.mesh.core.endpoint.tagfamily.*;
import com.elbedor.mesh.core.endpoint.user.*;
import com.elbedor.mesh.core.endpoint.utility.*;
import com.elbedor.mesh.core.endpoint.webroot.*;
import com.elbedor.mesh.core.endpoint.webrootfield.*;
import com.elbedor.mesh.core.image.*;
import com.elbedor.mesh.core.jobs.*;
import com.elbedor.mesh.core.link.*;
import com.elbedor.mesh.core.migration.impl.*;
import com.elbedor.mesh.core.project.maintenance.*;
import com.elbedor.mesh.core.rest.job.*;
import com.elbedor.mesh.core.verticle.handler.*;
import com.elbedor.mesh.distributed.*;
import com.elbedor.mesh.distributed.coordinator.*;
import com.elbedor.mesh.distributed.coordinator.proxy.*;
import com.elbedor.mesh.etc.config.*;
import com.elbedor.mesh.event.*;
import com.elbedor.mesh.graphdb.*;
import com.elbedor.mesh.graphdb.cluster.*;
import com.elbedor.mesh.graphdb.dagger.*;
import com.elbedor.mesh.graphdb.index.*;
import com.elbedor.mesh.graphdb.tx.*;
import com.elbedor.mesh.graphql.plugin.*;
import com.elbedor.mesh.handler.*;
import com.elbedor.mesh.metric.*;
import com.elbedor.mesh.monitor.liveness.*;
import com.elbedor.mesh.plugin.manager.*;
import com.elbedor.mesh.plugin.pf4j.*;
import com.elbedor.mesh.plugin.registry.*;
import com.elbedor.mesh.rest.*;
import com.elbedor.mesh.router.*;
import com.elbedor.mesh.router.route.*;
import com.elbedor.mesh.search.*;
import com.elbedor.mesh.search.impl.*;
import com.elbedor.mesh.search.index.*;
import com.elbedor.mesh.search.index.metric.*;
import com.elbedor.mesh.search.index.microschema.*;
import com.elbedor.mesh.search.index.node.*;
import com.elbedor.mesh.search.index.project.*;
import com.elbedor.mesh.search.index.role.*;
import com.elbedor.mesh.search.verticle.eventhandler.*;
import com.elbedor.mesh.util.*;
import com.hazelcast.core.*;

import dagger.internal.DoubleCheck;

import io.vertx.core.Vertx;
import io.vertx.core.*;
import io.vertx.core.metrics.*;
import java.util.*;

import javax.inject.Provider;

import okhttp3.*;
import org.springframework.security.crypto.bcrypt.*;

/**
 * The component of a mesh instance, written in the style of generated code: every binding is made through the factories, singletons are
 * wrapped in {@link DoubleCheck}, types without a factory are created with {@code new}, and the collections are assembled here.
 */
public final class DaggerMeshComponent implements MeshComponent {
  /**
   * Returned directly by options() instead of through a provider.
   */
  private final OrientDBMeshOptions options;
  private final Mesh mesh;

  // Options, Vert.x and plain library types
  private final Provider<Vertx> vertxProvider;

  // Database
  private final Provider<Database> dbProvider;
  /**
   * Null until the end of the constructor. Code built earlier reaches it only through lambdas such
   * as bootRef, which read it when get is called.
   */
  private Provider<BootstrapInitializer> bootProvider;

  // HTTP
  private final Provider<CoreVerticleLoader> loaderProvider;

  // Content handlers
  private final Provider<MeshLocalClientImpl> meshLocalClientProvider;

  /**
   * Kept as a field because handlerUtilities() exposes the same instance that the CRUD handlers
   * below receive.
   */
  private final Provider<HandlerUtilities> handlerUtilitiesProvider;
  private final Provider<NodeCrudHandler> nodeCrudHandlerProvider;

  // Plugins
  private Provider<MeshPluginManager> pluginManagerProvider;

  // Monitoring
  private final Provider<LivenessManager> livenessProvider;

  // Jobs
  private final Provider<JobDao> jobDaoProvider;
  private final Provider<JobProcessor> jobProcessorProvider;

  /**
   * Only wires providers together; every service is built later, on its first get. Neither options
   * nor mesh is dereferenced here, so a null value surfaces only when a provider that uses it
   * runs.
   */
  private DaggerMeshComponent(OrientDBMeshOptions options, Mesh mesh) {
    this.options = options;
    this.mesh = mesh;
    // Options and mesh already exist, so these providers just return them without caching.
    Provider<MeshOptions> optionsProvider = () -> options;
    Provider<OrientDBMeshOptions> orientOptionsProvider = () -> options;
    Provider<Mesh> meshProvider = () -> mesh;
    // Scoped, so the same MetricsOptions object goes into VertxOptions and to the bootstrap
    // initializer.
    Provider<MetricsOptions> metricsOptionsProvider = single(MetricsOptions::new);
    // The cluster manager is created only when something calls get on it. Examples are the
    // clustered Vert.x start, the Hazelcast provider, the liveness and monitoring handlers, and
    // the database.
    Provider<OrientDBClusterManagerImpl> clusterManagerProvider = single(() -> new OrientDBClusterManagerImpl(options));
    Provider<TopologyChangeReadonlyHandlerImpl> topologyHandlerProvider = single(TopologyChangeReadonlyHandlerImpl_Factory.create(() -> clusterManagerProvider.get()));
    // With clustering off, a plain Vert.x is created. With clustering on, the cluster manager
    // starts Vert.x, and if topologyChangeReadOnly is also set, the topology handler starts with
    // topologyLockDelayMillis.
    this.vertxProvider = single(() -> {
      VertxOptions vertxOptions = new VertxOptions().setMetricsOptions(metricsOptionsProvider.get());
      if (!options.clusterEnabled) {
        return Vertx.vertx(vertxOptions);
      }
      Vertx vertx = clusterManagerProvider.get().startVertx(vertxOptions);
      if (options.topologyChangeReadOnly) {
        // database() is called from inside the Vert.x provider, so in this case the database is
        // created while Vert.x is being set up.
        topologyHandlerProvider.get().start(database(), options.topologyLockDelayMillis);
      }
      return vertx;
    });
    // Wraps the same core Vert.x instance, so the reactive and core APIs act on one Vert.x.
    Provider<io.vertx.reactivex.core.Vertx> rxVertxProvider = single(() -> io.vertx.reactivex.core.Vertx.newInstance(vertxProvider.get()));
    Provider<BCryptPasswordEncoder> encoderProvider = single(BCryptPasswordEncoder::new);
    Provider<OkHttpClient> okHttpClientProvider = single(OkHttpClient::new);
    // Not scoped: every get asks the single cluster manager for its Hazelcast instance.
    Provider<HazelcastInstance> hazelcastProvider = () -> clusterManagerProvider.get().getHazelcast();

    Provider<MetricsService> metricsProvider = single(MetricsService::new);
    // One WriteLock for the whole component. The database, HandlerUtilities, the CRUD, upload and
    // webroot field handlers, and the node and micronode migrations all get this same instance.
    // Sharing it is what keeps their writes apart.
    Provider<WriteLock> writeLockProvider = single(WriteLock::new);
    // Each call of the factory wraps the graph in a new OrientDBTx, built with Tx.get(), and
    // returns a component whose single method returns that same tx.
    Provider<TransactionComponent.Factory> txFactoryProvider = () -> graph -> {
      Tx tx = new OrientDBTx(graph, Tx.get());
      return () -> tx;
    };
    Provider<DaoCollection> daoCollectionProvider = single(DaoCollection::new);
    Provider<PermissionRoots> permissionRootsProvider = single(PermissionRoots::new);
    // Deferred lookup. The bootstrap initializer is built last and needs the database itself, so
    // dependents get this lambda instead of the field, which is still null here.
    Provider<BootstrapInitializer> bootRef = () -> this.bootProvider.get();
    // Receives bootRef, the shared write lock and the Vert.x provider. The type handler, index
    // handler and cleanup task are scoped here and reachable only through this database.
    Provider<OrientDBDatabase> orientDbProvider = single(OrientDBDatabase_Factory.create(orientOptionsProvider, vertxProvider, bootRef, daoCollectionProvider, metricsProvider,
        single(OrientDBTypeHandler::new), single(OrientDBIndexHandler::new), clusterManagerProvider, single(TxCleanupTask::new), permissionRootsProvider,
        writeLockProvider, txFactoryProvider, meshProvider));
    // Delegates to the scoped OrientDBDatabase. As a result, database() and the code that needs
    // the concrete type, such as the changelog system and bootstrap, see one object.
    this.dbProvider = () -> orientDbProvider.get();

    Provider<LocalConfigApi> localConfigApiProvider = single(LocalConfigApi::new);
    // One registry shared by the project actions, the REST plugin registry, the event manager, the
    // loader and bootstrap.
    Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider = single(() -> new RouterStorageRegistryImpl(vertxProvider.get()));
    Provider<MeshJWTAuthProvider> jwtProvider = single(() -> new MeshJWTAuthProvider(vertxProvider.get(), options));
    Provider<MeshAuthChainImpl> authChainProvider = single(() -> new MeshAuthChainImpl(jwtProvider.get(), dbProvider.get(), encoderProvider.get()));
    // Not scoped: each get makes a new EventQueueBatch. Each write in HandlerUtilities and each
    // migration therefore collects its own events.
    Provider<EventQueueBatch> batchProvider = () -> new EventQueueBatch(vertxProvider.get());
    Provider<PageTransformer> pageTransformerProvider = single(PageTransformer::new);
    // A single JobDao is shared by the project, microschema, schema and branch actions, the admin
    // handler and the branch and purge job processors.
    this.jobDaoProvider = single(JobDao::new);
    // Receives batchProvider itself rather than one batch, since write asks it for a new batch
    // each time.
    this.handlerUtilitiesProvider = single(() -> new HandlerUtilities(dbProvider.get(), writeLockProvider.get(), batchProvider, pageTransformerProvider.get()));
    Provider<AuthenticationRestHandler> authRestHandlerProvider = single(() -> new AuthenticationRestHandler(authChainProvider.get(), jwtProvider.get(), handlerUtilitiesProvider.get()));

    Provider<GroupCrudHandler> groupCrudHandlerProvider = single(GroupCrudHandler_Factory.create(dbProvider, handlerUtilitiesProvider, writeLockProvider, single(GroupDAOActions::new),
        pageTransformerProvider));
    // Shared by the project CRUD handler and the project search handler.
    Provider<ProjectDAOActions> projectActionsProvider = single(() -> new ProjectDAOActions(options, routerStorageRegistryProvider.get(), jobDaoProvider.get()));
    Provider<ProjectCrudHandler> projectCrudHandlerProvider = single(ProjectCrudHandler_Factory.create(dbProvider, bootRef, handlerUtilitiesProvider, writeLockProvider,
        projectActionsProvider));
    // Shared by the microschema CRUD handler and the microschema search handler.
    Provider<MicroschemaDAOActions> microschemaActionsProvider = single(() -> new MicroschemaDAOActions(jobDaoProvider.get()));
    Provider<MicroschemaCrudHandler> microschemaCrudHandlerProvider = single(MicroschemaCrudHandler_Factory.create(dbProvider, single(MicroschemaComparatorImpl::new), bootRef,
        handlerUtilitiesProvider, writeLockProvider, single(() -> new ProjectMicroschemaLoadAllActionImpl(jobDaoProvider.get())), microschemaActionsProvider));
    // The link replacer gets its own S3BinaryStorage instance, which is created only here.
    Provider<WebRootLinkReplacerImpl> webRootLinkReplacerProvider = single(WebRootLinkReplacerImpl_Factory.create(optionsProvider, single(S3BinaryStorage::new)));
    // Shared by the node CRUD handler and the node search handler.
    Provider<NodeDAOActions> nodeActionsProvider = single(() -> new NodeDAOActions(options, webRootLinkReplacerProvider.get()));
    // Kept as a field for nodeCrudHandler(). The same instance also goes to the webroot field
    // handler and the local client.
    this.nodeCrudHandlerProvider = single(NodeCrudHandler_Factory.create(dbProvider, handlerUtilitiesProvider, optionsProvider, writeLockProvider,
        nodeActionsProvider, pageTransformerProvider));
    Provider<WebRootService> webRootServiceProvider = single(WebRootService::new);
    Provider<NavRootHandler> navRootHandlerProvider = single(NavRootHandler_Factory.create(webRootServiceProvider, handlerUtilitiesProvider));
    Provider<ImageManipulator> imageManipulatorProvider = single(() -> new ImageManipulator(options));
    // One BinaryStorage, shared by Binaries, the response, transform and upload handlers.
    Provider<BinaryStorage> binaryStorageProvider = single(() -> new BinaryStorage(options));
    Provider<Binaries> binariesProvider = single(() -> new Binaries(binaryStorageProvider.get()));
    Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider = single(BinaryFieldResponseHandler_Factory.create(imageManipulatorProvider, binaryStorageProvider,
        rxVertxProvider, single(RangeRequestHandler::new)));
    Provider<BinaryDownloadHandler> binaryDownloadHandlerProvider = single(BinaryDownloadHandler_Factory.create(optionsProvider, dbProvider, binaryFieldResponseHandlerProvider,
        single(S3BinaryFieldResponseHandler::new)));
    Provider<BinaryTransformHandler> binaryTransformHandlerProvider = single(BinaryTransformHandler_Factory.create(dbProvider, handlerUtilitiesProvider, rxVertxProvider,
        imageManipulatorProvider, bootRef, binaryStorageProvider, binariesProvider, single(S3Binaries::new), optionsProvider));
    // Besides the local client, this upload handler is also passed to the branch, node and
    // micronode migrations.
    Provider<BinaryUploadHandlerImpl> binaryUploadHandlerProvider = single(BinaryUploadHandlerImpl_Factory.create(imageManipulatorProvider, dbProvider, bootRef,
        binaryFieldResponseHandlerProvider, binaryStorageProvider, single(BinaryProcessorRegistryImpl::new), handlerUtilitiesProvider, rxVertxProvider,
        optionsProvider, binariesProvider, writeLockProvider));
    Provider<WebRootFieldHandler> webRootFieldHandlerProvider = single(WebRootFieldHandler_Factory.create(dbProvider, webRootServiceProvider, binaryTransformHandlerProvider,
        binaryDownloadHandlerProvider, nodeCrudHandlerProvider, bootRef, optionsProvider, writeLockProvider, handlerUtilitiesProvider));
    Provider<BranchCrudHandler> branchCrudHandlerProvider = single(() -> new BranchCrudHandler(handlerUtilitiesProvider.get(), new BranchDAOActions(jobDaoProvider.get())));
    // Reads pluginManagerProvider when the handler is first built. That field is assigned later in
    // this constructor.
    Provider<PluginHandler> pluginHandlerProvider = single(() -> new PluginHandler(this.pluginManagerProvider.get(), handlerUtilitiesProvider.get(),
        pageTransformerProvider.get()));

    // One search provider, shared by all index handlers, search handlers, the admin index handler
    // and bootstrap.
    Provider<SearchProvider> searchProvider = single(() -> new ElasticSearchProvider(options));
    Provider<MeshHelper> meshHelperProvider = single(() -> new MeshHelper(vertxProvider.get()));
    Provider<SyncMetersFactory> syncMetersFactoryProvider = single(SyncMetersFactory::new);
    Provider<BucketManager> bucketManagerProvider = single(BucketManager::new);
    Provider<SearchWaitUtil> waitUtilProvider = single(() -> new SearchWaitUtil(meshHelperProvider.get()));
    // Each index handler gets its own transformer and mapping provider, but all four share the
    // meters factory and the bucket manager.
    Provider<ProjectIndexHandlerImpl> projectIndexHandlerProvider = single(ProjectIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider, optionsProvider,
        syncMetersFactoryProvider, bucketManagerProvider, single(ProjectTransformer::new), single(ProjectMappingProvider::new)));
    Provider<RoleIndexHandlerImpl> roleIndexHandlerProvider = single(RoleIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider, optionsProvider,
        syncMetersFactoryProvider, bucketManagerProvider, single(RoleTransformer::new), single(RoleMappingProvider::new)));
    Provider<MicroschemaContainerIndexHandlerImpl> microschemaIndexHandlerProvider = single(MicroschemaContainerIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider,
        optionsProvider, syncMetersFactoryProvider, bucketManagerProvider, single(MicroschemaTransformer::new), single(MicroschemaMappingProvider::new)));
    // The node transformer gets its own RoleDao, created only for it.
    Provider<NodeContainerTransformer> nodeTransformerProvider = single(NodeContainerTransformer_Factory.create(optionsProvider, single(RoleDao::new)));
    Provider<NodeIndexHandlerImpl> nodeIndexHandlerProvider = single(NodeIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider, optionsProvider,
        syncMetersFactoryProvider, bucketManagerProvider, nodeTransformerProvider, single(NodeContainerMappingProviderImpl::new)));
    Provider<ProjectSearchHandler> projectSearchHandlerProvider = single(ProjectSearchHandler_Factory.create(dbProvider, searchProvider, projectIndexHandlerProvider, optionsProvider,
        projectActionsProvider, waitUtilProvider));
    Provider<RoleSearchHandler> roleSearchHandlerProvider = single(RoleSearchHandler_Factory.create(dbProvider, searchProvider, roleIndexHandlerProvider, optionsProvider,
        single(RoleDAOActions::new), waitUtilProvider));
    Provider<MicroschemaSearchHandler> microschemaSearchHandlerProvider = single(MicroschemaSearchHandler_Factory.create(dbProvider, searchProvider, microschemaIndexHandlerProvider,
        optionsProvider, microschemaActionsProvider, waitUtilProvider));
    Provider<NodeSearchHandler> nodeSearchHandlerProvider = single(NodeSearchHandler_Factory.create(searchProvider, dbProvider, nodeIndexHandlerProvider, optionsProvider,
        nodeActionsProvider, waitUtilProvider));
    // The registry holds the same four index handler instances that the search handlers use.
    Provider<IndexHandlerRegistryImpl> indexHandlerRegistryProvider = single(() -> new IndexHandlerRegistryImpl(projectIndexHandlerProvider.get(),
        roleIndexHandlerProvider.get(), microschemaIndexHandlerProvider.get(), nodeIndexHandlerProvider.get()));
    Provider<AdminIndexHandler> adminIndexHandlerProvider = single(() -> new AdminIndexHandler(searchProvider.get(), indexHandlerRegistryProvider.get(),
        syncMetersFactoryProvider.get()));

    // The migrations receive batchProvider, so each get inside them makes a new batch. The node
    // and micronode migrations also get the write lock; the branch migration does not.
    Provider<BranchMigrationImpl> branchMigrationProvider = single(BranchMigrationImpl_Factory.create(dbProvider, binaryUploadHandlerProvider, metricsProvider, batchProvider,
        optionsProvider));
    Provider<NodeMigrationImpl> nodeMigrationProvider = single(NodeMigrationImpl_Factory.create(dbProvider, binaryUploadHandlerProvider, metricsProvider, batchProvider,
        writeLockProvider, optionsProvider));
    Provider<MicronodeMigrationImpl> micronodeMigrationProvider = single(MicronodeMigrationImpl_Factory.create(dbProvider, binaryUploadHandlerProvider, metricsProvider, batchProvider,
        writeLockProvider, optionsProvider));
    // BulkActionContext::new is passed as a provider, so each get creates a new context.
    Provider<ProjectVersionPurgeHandlerImpl> versionPurgeHandlerProvider = single(ProjectVersionPurgeHandlerImpl_Factory.create(dbProvider, BulkActionContext::new, optionsProvider));

    // Built once. Each processor comes from its factory, then its migration or purge handler is
    // set through a public field before the map is returned. JobType.schema maps to the node
    // processor and JobType.microschema to the micronode processor. A job type without an entry
    // has no processor in this map.
    Provider<Map<JobType, SingleJobProcessor>> jobProcessorsProvider = single(() -> {
      Map<JobType, SingleJobProcessor> processors = new EnumMap<>(JobType.class);
      BranchJobProcessor branch = BranchJobProcessor_Factory.create(dbProvider, jobDaoProvider).get();
      branch.migration = branchMigrationProvider.get();
      NodeJobProcessor node = NodeJobProcessor_Factory.create(dbProvider).get();
      node.migration = nodeMigrationProvider.get();
      MicronodeJobProcessor micronode = MicronodeJobProcessor_Factory.create(dbProvider).get();
      micronode.migration = micronodeMigrationProvider.get();
      VersionPurgeJobProcessor purge = VersionPurgeJobProcessor_Factory.create(dbProvider, jobDaoProvider).get();
      purge.purgeHandler = versionPurgeHandlerProvider.get();
      processors.put(JobType.branch, branch);
      processors.put(JobType.schema, node);
      processors.put(JobType.microschema, micronode);
      processors.put(JobType.versionpurge, purge);
      return processors;
    });
    // Gets the provider of the map, so the processors and their migrations are built on the first
    // get of the map.
    this.jobProcessorProvider = single(JobProcessorImpl_Factory.create(jobProcessorsProvider, dbProvider));
    // ElementCheck.all is called once, on the first get, and its list is reused afterwards.
    Provider<List<ConsistencyCheck>> consistencyChecksProvider = single(ElementCheck::all);
    Provider<ConsistencyCheckHandler> consistencyCheckHandlerProvider = single(ConsistencyCheckHandler_Factory.create(vertxProvider, dbProvider, handlerUtilitiesProvider,
        consistencyChecksProvider));
    Provider<AdminHandler> adminHandlerProvider = single(() -> new AdminHandler(mesh, localConfigApiProvider.get(), dbProvider.get(),
        consistencyCheckHandlerProvider.get(), handlerUtilitiesProvider.get(), jobDaoProvider.get()));
    // LinkedHashSet keeps the listed order of the providers. List.of throws on a null element, so
    // each factory must return a non-null provider.
    Provider<Set<DebugInfoProvider>> debugInfoProvidersProvider = single(() -> new LinkedHashSet<>(List.of(
        ConsistencyCheckProvider_Factory.create(consistencyCheckHandlerProvider, dbProvider).get(),
        DatabaseDumpProvider_Factory.create(adminHandlerProvider, dbProvider, single(DebugInfoUtil::new), rxVertxProvider).get(),
        EntitiesProvider_Factory.create(bootRef, dbProvider).get(),
        MigrationStatusProvider_Factory.create(dbProvider, bootRef, branchCrudHandlerProvider).get(),
        StatusProvider_Factory.create(dbProvider, adminIndexHandlerProvider, adminHandlerProvider).get())));
    Provider<DebugInfoHandler> debugInfoHandlerProvider = single(DebugInfoHandler_Factory.create(debugInfoProvidersProvider, dbProvider));
    this.livenessProvider = single(LivenessManager::new);
    // Gets the cluster manager through a lambda, so the cluster manager is created only when this
    // liveness manager is.
    Provider<EventBusLivenessManager> eventbusLivenessProvider = single(EventBusLivenessManagerImpl_Factory.create(vertxProvider, livenessProvider, () -> clusterManagerProvider.get(),
        optionsProvider));
    // The plugin manager is reached through a lambda because the field is assigned only further
    // down.
    Provider<MonitoringCrudHandler> monitoringCrudHandlerProvider = single(MonitoringCrudHandler_Factory.create(bootRef, () -> this.pluginManagerProvider.get(),
        () -> clusterManagerProvider.get(), livenessProvider, localConfigApiProvider, dbProvider));

    // Same deferral as bootRef. The plugin registry needs the manager, and the manager needs the
    // registry.
    Provider<MeshPluginManager> pluginManagerRef = () -> this.pluginManagerProvider.get();
    Provider<DelegatingPluginRegistry> pluginRegistryProvider = single(DelegatingPluginRegistryImpl_Factory.create(optionsProvider,
        single(() -> new RestPluginRegistry(routerStorageRegistryProvider.get(), authChainProvider.get())),
        single(GraphQLPluginRegistry::new), single(AuthServicePluginRegistry::new), pluginManagerRef, rxVertxProvider, dbProvider));
    Provider<PluginEnvironmentImpl> pluginEnvironmentProvider = single(PluginEnvironmentImpl_Factory.create(bootRef, dbProvider, jwtProvider, vertxProvider, optionsProvider,
        okHttpClientProvider));
    // Assigned only now. Every earlier use reads this field through a lambda, after construction
    // has finished.
    this.pluginManagerProvider = single(MeshPluginManagerImpl_Factory.create(optionsProvider, single(() -> new MeshPluginFactory(pluginEnvironmentProvider.get())),
        pluginRegistryProvider, dbProvider, vertxProvider));

    Provider<CacheRegistry> cacheRegistryProvider = single(CacheRegistry::new);
    // The event manager gets its own PermissionCache but shares the cache registry with bootstrap.
    Provider<DistributedEventManager> eventManagerProvider = single(DistributedEventManager_Factory.create(vertxProvider, dbProvider, routerStorageRegistryProvider,
        single(PermissionCache::new), cacheRegistryProvider));
    // The master elector needs the Hazelcast instance, so its first get also creates the cluster
    // manager.
    Provider<MasterElector> masterElectorProvider = single(MasterElector_Factory.create(hazelcastProvider, optionsProvider, dbProvider));
    Provider<Coordinator> coordinatorProvider = single(() -> new Coordinator(masterElectorProvider.get()));
    // Used by the loader only when clustering is enabled.
    Provider<ClusterEnabledRequestDelegatorImpl> requestDelegatorProvider = single(ClusterEnabledRequestDelegatorImpl_Factory.create(coordinatorProvider, vertxProvider, optionsProvider));

    // The four high-level changes are passed in this fixed order.
    Provider<HighLevelChangesList> highLevelChangesListProvider = single(OrientDBHighLevelChangesList_Factory.create(single(ExtractPlainText::new),
        single(SetAdminUserFlag::new), single(RestructureWebrootIndex::new), single(FixNodeVersionOrder::new)));
    Provider<HighLevelChangelogSystem> highLevelChangelogSystemProvider = single(HighLevelChangelogSystemImpl_Factory.create(dbProvider, highLevelChangesListProvider));
    // The changelog system needs the concrete OrientDBDatabase, which it gets through a lambda
    // over orientDbProvider.
    Provider<ChangelogSystem> changelogSystemProvider = single(ChangelogSystemImpl_Factory.create(() -> orientDbProvider.get(), optionsProvider));

    // Assembles every CRUD handler into the local client. Several of them, such as the user, role,
    // tag and webroot handlers, are created inline and exist only here.
    this.meshLocalClientProvider = single(MeshLocalClientImpl_Factory.create(single(UserCrudHandler::new), single(RoleCrudHandlerImpl::new),
        groupCrudHandlerProvider, single(() -> new SchemaCrudHandler(handlerUtilitiesProvider.get(), new SchemaDAOActions(jobDaoProvider.get()))), microschemaCrudHandlerProvider, single(TagCrudHandler::new),
        single(TagFamilyCrudHandler::new), projectCrudHandlerProvider, nodeCrudHandlerProvider, binaryUploadHandlerProvider,
        single(S3BinaryUploadHandlerImpl::new), single(S3BinaryMetadataExtractionHandlerImpl::new), single(WebRootHandler::new),
        webRootFieldHandlerProvider, adminHandlerProvider, adminIndexHandlerProvider, authRestHandlerProvider, single(UtilityHandler::new),
        branchCrudHandlerProvider, pluginHandlerProvider, vertxProvider, bootRef));

    // Each endpoint factory is called once, as the loader registers each endpoint once.
    Provider<List<AbstractInternalEndpoint>> endpointsProvider = () -> List.of(
        GroupEndpoint_Factory.create(authChainProvider, groupCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        ProjectEndpoint_Factory.create(authChainProvider, projectCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        ProjectInfoEndpoint_Factory.create(authChainProvider, projectCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        LanguageEndpoint_Factory.create(authChainProvider, bootProvider, localConfigApiProvider, dbProvider).get(),
        MicroschemaEndpoint_Factory.create(authChainProvider, microschemaCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        ProjectMicroschemaEndpoint_Factory.create(authChainProvider, bootProvider, microschemaCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        NavRootEndpoint_Factory.create(authChainProvider, bootProvider, navRootHandlerProvider, localConfigApiProvider, dbProvider).get(),
        WebRootFieldEndpoint_Factory.create(authChainProvider, bootProvider, webRootFieldHandlerProvider, localConfigApiProvider, dbProvider).get());
    // Built once. The loader receives the endpoint list, the four search handlers keyed by
    // collection name, and the request delegator. Then the monitoring, admin, consistency check
    // and debug info handlers register their routes on it. The loader is returned only after that.
    this.loaderProvider = single(() -> {
      CoreVerticleLoader loader = new CoreVerticleLoader(vertxProvider.get(), options, routerStorageRegistryProvider.get(), authChainProvider.get(),
          authRestHandlerProvider.get(), pluginHandlerProvider.get(), endpointsProvider.get(), adminIndexHandlerProvider.get(),
          Map.of("projects", projectSearchHandlerProvider.get(), "roles", roleSearchHandlerProvider.get(), "microschemas",
          microschemaSearchHandlerProvider.get(), "nodes", nodeSearchHandlerProvider.get()),
          options.clusterEnabled ? requestDelegatorProvider.get() : null);
      monitoringCrudHandlerProvider.get().registerRoutes(loader);
      adminHandlerProvider.get().registerRoutes(loader);
      consistencyCheckHandlerProvider.get().registerRoutes(loader);
      debugInfoHandlerProvider.get().registerRoutes(loader);
      return loader;
    });
    // Assigned last, because it takes providers of nearly every service above, including the
    // loader and orientDbProvider. Everything built earlier reaches it through bootRef or by
    // reading the field at call time.
    this.bootProvider = single(OrientDBBootstrapInitializerImpl_Factory.create(single(ServerSchemaStorageImpl::new), dbProvider, searchProvider,
        encoderProvider, eventManagerProvider, indexHandlerRegistryProvider, loaderProvider, highLevelChangelogSystemProvider, cacheRegistryProvider,
        pluginManagerProvider, optionsProvider, routerStorageRegistryProvider, metricsOptionsProvider, localConfigApiProvider, masterElectorProvider,
        livenessProvider, eventbusLivenessProvider, changelogSystemProvider, orientDbProvider));
  }

  /**
   * DoubleCheck caches the first result, so later gets return the same instance. Returning
   * scoped::get turns Provider<? extends T> into Provider<T> for the callers.
   */
  private static <T> Provider<T> single(Provider<? extends T> provider) {
    Provider<? extends T> scoped = DoubleCheck.provider(provider);
    return scoped::get;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the same initializer on every call, because bootProvider is scoped.
   */
  @Override
  public BootstrapInitializer boot() {
    return bootProvider.get();
  }

  @Override
  public Database database() {
    return dbProvider.get();
  }

  /**
   * Returns the field directly; no provider is involved.
   */
  @Override
  public MeshOptions options() {
    return options;
  }

  @Override
  public HandlerUtilities handlerUtilities() {
    return handlerUtilitiesProvider.get();
  }

  @Override
  public NodeCrudHandler nodeCrudHandler() {
    return nodeCrudHandlerProvider.get();
  }

  @Override
  public MeshLocalClientImpl meshLocalClientImpl() {
    return meshLocalClientProvider.get();
  }

  /**
   * The first call may start a clustered Vert.x. If topologyChangeReadOnly is set, that call also
   * creates the database.
   */
  @Override
  public Vertx vertx() {
    return vertxProvider.get();
  }

  /**
   * The first call builds the loader and registers the monitoring, admin, consistency check and
   * debug info routes on it.
   */
  @Override
  public CoreVerticleLoader coreVerticleLoader() {
    return loaderProvider.get();
  }

  @Override
  public LivenessManager liveness() {
    return livenessProvider.get();
  }

  /**
   * The first call builds all job processors and their migrations.
   */
  @Override
  public JobProcessor jobProcessor() {
    return jobProcessorProvider.get();
  }

  /**
   * Neither setter checks for null, and build passes on whatever was set.
   */
  public static final class Builder {
    private OrientDBMeshOptions options;
    private Mesh mesh;

    private Builder() {
    }

    public Builder configuration(OrientDBMeshOptions options) {
      this.options = options;
      return this;
    }

    public Builder mesh(Mesh mesh) {
      this.mesh = mesh;
      return this;
    }

    /**
     * Each call creates a new component with its own scoped instances, including its own
     * WriteLock. Writes are therefore kept apart only within one component.
     */
    public MeshComponent build() {
      return new DaggerMeshComponent(options, mesh);
    }
  }
}
