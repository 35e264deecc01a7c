package com.elbedor.mesh.dagger;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.auth.AuthServicePluginRegistry;
import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.auth.provider.MeshJWTAuthProvider;
import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.cache.PermissionCache;
import com.elbedor.mesh.changelog.ChangelogSystem;
import com.elbedor.mesh.changelog.ChangelogSystemImpl_Factory;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangelogSystem;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangelogSystemImpl_Factory;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangesList;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangesList_Factory;
import com.elbedor.mesh.changelog.highlevel.OrientDBHighLevelChangesList_Factory;
import com.elbedor.mesh.changelog.highlevel.change.ExtractPlainText;
import com.elbedor.mesh.changelog.highlevel.change.FixNodeVersionOrder;
import com.elbedor.mesh.changelog.highlevel.change.RestructureWebrootIndex;
import com.elbedor.mesh.changelog.highlevel.change.SetAdminUserFlag;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.cli.CoreVerticleLoader;
import com.elbedor.mesh.cli.OrientDBBootstrapInitializerImpl_Factory;
import com.elbedor.mesh.context.BulkActionContext;
import com.elbedor.mesh.core.action.GroupDAOActions;
import com.elbedor.mesh.core.action.MicroschemaDAOActions;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.action.ProjectDAOActions;
import com.elbedor.mesh.core.action.RoleDAOActions;
import com.elbedor.mesh.core.actions.impl.ProjectMicroschemaLoadAllActionImpl;
import com.elbedor.mesh.core.binary.BinaryProcessorRegistryImpl;
import com.elbedor.mesh.core.data.binary.Binaries;
import com.elbedor.mesh.core.data.dao.DaoCollection;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.dao.PermissionRoots;
import com.elbedor.mesh.core.data.dao.RoleDao;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.data.s3binary.S3Binaries;
import com.elbedor.mesh.core.data.schema.handler.MicroschemaComparatorImpl;
import com.elbedor.mesh.core.data.service.ServerSchemaStorageImpl;
import com.elbedor.mesh.core.data.service.WebRootService;
import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.data.storage.S3BinaryStorage;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheck;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckHandler;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckHandler_Factory;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoHandler_Factory;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoUtil;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.providers.ConsistencyCheckProvider_Factory;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.providers.DatabaseDumpProvider_Factory;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.providers.EntitiesProvider_Factory;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.providers.MigrationStatusProvider_Factory;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.providers.StatusProvider_Factory;
import com.elbedor.mesh.core.endpoint.admin.plugin.PluginHandler;
import com.elbedor.mesh.core.endpoint.auth.AuthenticationRestHandler;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;
import com.elbedor.mesh.core.endpoint.group.GroupCrudHandler;
import com.elbedor.mesh.core.endpoint.group.GroupCrudHandler_Factory;
import com.elbedor.mesh.core.endpoint.group.GroupEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.handler.MonitoringCrudHandler;
import com.elbedor.mesh.core.endpoint.handler.MonitoringCrudHandler_Factory;
import com.elbedor.mesh.core.endpoint.microschema.MicroschemaCrudHandler;
import com.elbedor.mesh.core.endpoint.microschema.MicroschemaCrudHandler_Factory;
import com.elbedor.mesh.core.endpoint.microschema.MicroschemaEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.microschema.ProjectMicroschemaEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.navroot.NavRootEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.navroot.NavRootHandler;
import com.elbedor.mesh.core.endpoint.navroot.NavRootHandler_Factory;
import com.elbedor.mesh.core.endpoint.node.BinaryDownloadHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryDownloadHandler_Factory;
import com.elbedor.mesh.core.endpoint.node.BinaryFieldResponseHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryFieldResponseHandler_Factory;
import com.elbedor.mesh.core.endpoint.node.BinaryTransformHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryTransformHandler_Factory;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl_Factory;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler_Factory;
import com.elbedor.mesh.core.endpoint.node.S3BinaryFieldResponseHandler;
import com.elbedor.mesh.core.endpoint.node.S3BinaryMetadataExtractionHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.S3BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.project.LanguageEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.project.ProjectCrudHandler;
import com.elbedor.mesh.core.endpoint.project.ProjectCrudHandler_Factory;
import com.elbedor.mesh.core.endpoint.project.ProjectEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.project.ProjectInfoEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.role.RoleCrudHandlerImpl;
import com.elbedor.mesh.core.endpoint.schema.SchemaCrudHandler;
import com.elbedor.mesh.core.endpoint.tag.TagCrudHandler;
import com.elbedor.mesh.core.endpoint.tagfamily.TagFamilyCrudHandler;
import com.elbedor.mesh.core.endpoint.user.UserCrudHandler;
import com.elbedor.mesh.core.endpoint.utility.UtilityHandler;
import com.elbedor.mesh.core.endpoint.webroot.WebRootHandler;
import com.elbedor.mesh.core.endpoint.webrootfield.WebRootFieldEndpoint_Factory;
import com.elbedor.mesh.core.endpoint.webrootfield.WebRootFieldHandler;
import com.elbedor.mesh.core.endpoint.webrootfield.WebRootFieldHandler_Factory;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.core.jobs.BranchJobProcessor_Factory;
import com.elbedor.mesh.core.jobs.JobProcessor;
import com.elbedor.mesh.core.jobs.JobProcessorImpl_Factory;
import com.elbedor.mesh.core.jobs.MicronodeJobProcessor_Factory;
import com.elbedor.mesh.core.jobs.NodeJobProcessor_Factory;
import com.elbedor.mesh.core.jobs.SingleJobProcessor;
import com.elbedor.mesh.core.jobs.VersionPurgeJobProcessor_Factory;
import com.elbedor.mesh.core.link.WebRootLinkReplacerImpl;
import com.elbedor.mesh.core.link.WebRootLinkReplacerImpl_Factory;
import com.elbedor.mesh.core.migration.impl.BranchMigrationImpl;
import com.elbedor.mesh.core.migration.impl.BranchMigrationImpl_Factory;
import com.elbedor.mesh.core.migration.impl.MicronodeMigrationImpl;
import com.elbedor.mesh.core.migration.impl.MicronodeMigrationImpl_Factory;
import com.elbedor.mesh.core.migration.impl.NodeMigrationImpl;
import com.elbedor.mesh.core.migration.impl.NodeMigrationImpl_Factory;
import com.elbedor.mesh.core.project.maintenance.ProjectVersionPurgeHandlerImpl;
import com.elbedor.mesh.core.project.maintenance.ProjectVersionPurgeHandlerImpl_Factory;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.distributed.DistributedEventManager;
import com.elbedor.mesh.distributed.DistributedEventManager_Factory;
import com.elbedor.mesh.distributed.TopologyChangeReadonlyHandlerImpl;
import com.elbedor.mesh.distributed.TopologyChangeReadonlyHandlerImpl_Factory;
import com.elbedor.mesh.distributed.coordinator.Coordinator;
import com.elbedor.mesh.distributed.coordinator.MasterElector;
import com.elbedor.mesh.distributed.coordinator.MasterElector_Factory;
import com.elbedor.mesh.distributed.coordinator.proxy.ClusterEnabledRequestDelegatorImpl;
import com.elbedor.mesh.distributed.coordinator.proxy.ClusterEnabledRequestDelegatorImpl_Factory;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;
import com.elbedor.mesh.event.EventBusLivenessManagerImpl_Factory;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.graphdb.OrientDBDatabase;
import com.elbedor.mesh.graphdb.OrientDBDatabase_Factory;
import com.elbedor.mesh.graphdb.cluster.OrientDBClusterManagerImpl;
import com.elbedor.mesh.graphdb.cluster.TxCleanupTask;
import com.elbedor.mesh.graphdb.dagger.TransactionComponent;
import com.elbedor.mesh.graphdb.index.OrientDBIndexHandler;
import com.elbedor.mesh.graphdb.index.OrientDBTypeHandler;
import com.elbedor.mesh.graphdb.tx.OrientDBTx;
import com.elbedor.mesh.graphql.plugin.GraphQLPluginRegistry;
import com.elbedor.mesh.handler.RangeRequestHandler;
import com.elbedor.mesh.metric.MetricsService;
import com.elbedor.mesh.monitor.liveness.EventBusLivenessManager;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManagerImpl_Factory;
import com.elbedor.mesh.plugin.pf4j.MeshPluginFactory;
import com.elbedor.mesh.plugin.pf4j.PluginEnvironmentImpl;
import com.elbedor.mesh.plugin.pf4j.PluginEnvironmentImpl_Factory;
import com.elbedor.mesh.plugin.registry.DelegatingPluginRegistry;
import com.elbedor.mesh.plugin.registry.DelegatingPluginRegistryImpl_Factory;
import com.elbedor.mesh.plugin.registry.RestPluginRegistry;
import com.elbedor.mesh.rest.MeshLocalClientImpl;
import com.elbedor.mesh.rest.MeshLocalClientImpl_Factory;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import com.elbedor.mesh.search.IndexHandlerRegistryImpl;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AdminIndexHandler;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.index.microschema.MicroschemaContainerIndexHandlerImpl;
import com.elbedor.mesh.search.index.microschema.MicroschemaContainerIndexHandlerImpl_Factory;
import com.elbedor.mesh.search.index.microschema.MicroschemaMappingProvider;
import com.elbedor.mesh.search.index.microschema.MicroschemaSearchHandler;
import com.elbedor.mesh.search.index.microschema.MicroschemaSearchHandler_Factory;
import com.elbedor.mesh.search.index.microschema.MicroschemaTransformer;
import com.elbedor.mesh.search.index.node.NodeContainerMappingProviderImpl;
import com.elbedor.mesh.search.index.node.NodeContainerTransformer;
import com.elbedor.mesh.search.index.node.NodeContainerTransformer_Factory;
import com.elbedor.mesh.search.index.node.NodeIndexHandlerImpl;
import com.elbedor.mesh.search.index.node.NodeIndexHandlerImpl_Factory;
import com.elbedor.mesh.search.index.node.NodeSearchHandler;
import com.elbedor.mesh.search.index.node.NodeSearchHandler_Factory;
import com.elbedor.mesh.search.index.project.ProjectIndexHandlerImpl;
import com.elbedor.mesh.search.index.project.ProjectIndexHandlerImpl_Factory;
import com.elbedor.mesh.search.index.project.ProjectMappingProvider;
import com.elbedor.mesh.search.index.project.ProjectSearchHandler;
import com.elbedor.mesh.search.index.project.ProjectSearchHandler_Factory;
import com.elbedor.mesh.search.index.project.ProjectTransformer;
import com.elbedor.mesh.search.index.role.RoleIndexHandlerImpl;
import com.elbedor.mesh.search.index.role.RoleIndexHandlerImpl_Factory;
import com.elbedor.mesh.search.index.role.RoleMappingProvider;
import com.elbedor.mesh.search.index.role.RoleSearchHandler;
import com.elbedor.mesh.search.index.role.RoleSearchHandler_Factory;
import com.elbedor.mesh.search.index.role.RoleTransformer;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;
import com.elbedor.mesh.util.SearchWaitUtil;
import com.hazelcast.core.HazelcastInstance;

import dagger.internal.DoubleCheck;

import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.core.metrics.MetricsOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * The component of a mesh instance, written in the style of generated code: every binding is made through the factories, singletons are
 * wrapped in {@link DoubleCheck}, types without a factory are created with {@code new}, and the collections are assembled here.
 */
public final class DaggerMeshComponent implements MeshComponent {
  private final OrientDBMeshOptions options;
  private final Mesh mesh;

  // Options, Vert.x and plain library types
  private final Provider<MeshOptions> optionsProvider;
  private final Provider<OrientDBMeshOptions> orientOptionsProvider;
  private final Provider<Mesh> meshProvider;
  private final Provider<MetricsOptions> metricsOptionsProvider;
  private final Provider<Vertx> vertxProvider;
  private final Provider<io.vertx.reactivex.core.Vertx> rxVertxProvider;
  private final Provider<BCryptPasswordEncoder> encoderProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<HazelcastInstance> hazelcastProvider;

  // Database
  private final Provider<OrientDBClusterManagerImpl> clusterManagerProvider;
  private final Provider<MetricsService> metricsProvider;
  private final Provider<WriteLock> writeLockProvider;
  private final Provider<TransactionComponent.Factory> txFactoryProvider;
  private final Provider<DaoCollection> daoCollectionProvider;
  private final Provider<PermissionRoots> permissionRootsProvider;
  private final Provider<OrientDBDatabase> orientDbProvider;
  private final Provider<Database> dbProvider;
  private Provider<BootstrapInitializer> bootProvider;

  // HTTP
  private final Provider<LocalConfigApi> localConfigApiProvider;
  private final Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider;
  private final Provider<MeshJWTAuthProvider> jwtProvider;
  private final Provider<MeshAuthChainImpl> authChainProvider;
  private final Provider<EventQueueBatch> batchProvider;
  private final Provider<PageTransformer> pageTransformerProvider;
  private final Provider<HandlerUtilities> handlerUtilitiesProvider;
  private final Provider<AuthenticationRestHandler> authRestHandlerProvider;
  private final Provider<CoreVerticleLoader> loaderProvider;

  // Content handlers
  private final Provider<GroupCrudHandler> groupCrudHandlerProvider;
  private final Provider<ProjectCrudHandler> projectCrudHandlerProvider;
  private final Provider<MicroschemaCrudHandler> microschemaCrudHandlerProvider;
  private final Provider<NodeCrudHandler> nodeCrudHandlerProvider;
  private final Provider<WebRootService> webRootServiceProvider;
  private final Provider<NavRootHandler> navRootHandlerProvider;
  private final Provider<ImageManipulator> imageManipulatorProvider;
  private final Provider<BinaryStorage> binaryStorageProvider;
  private final Provider<Binaries> binariesProvider;
  private final Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider;
  private final Provider<BinaryDownloadHandler> binaryDownloadHandlerProvider;
  private final Provider<BinaryTransformHandler> binaryTransformHandlerProvider;
  private final Provider<BinaryUploadHandlerImpl> binaryUploadHandlerProvider;
  private final Provider<WebRootFieldHandler> webRootFieldHandlerProvider;
  private final Provider<WebRootLinkReplacerImpl> webRootLinkReplacerProvider;
  private final Provider<BranchCrudHandler> branchCrudHandlerProvider;
  private final Provider<AdminHandler> adminHandlerProvider;
  private final Provider<PluginHandler> pluginHandlerProvider;
  private final Provider<MeshLocalClientImpl> meshLocalClientProvider;

  // Search
  private final Provider<SearchProvider> searchProvider;
  private final Provider<ProjectIndexHandlerImpl> projectIndexHandlerProvider;
  private final Provider<RoleIndexHandlerImpl> roleIndexHandlerProvider;
  private final Provider<MicroschemaContainerIndexHandlerImpl> microschemaIndexHandlerProvider;
  private final Provider<NodeIndexHandlerImpl> nodeIndexHandlerProvider;
  private final Provider<ProjectSearchHandler> projectSearchHandlerProvider;
  private final Provider<RoleSearchHandler> roleSearchHandlerProvider;
  private final Provider<MicroschemaSearchHandler> microschemaSearchHandlerProvider;
  private final Provider<NodeSearchHandler> nodeSearchHandlerProvider;
  private final Provider<IndexHandlerRegistryImpl> indexHandlerRegistryProvider;
  private final Provider<AdminIndexHandler> adminIndexHandlerProvider;

  // Jobs and migrations
  private final Provider<JobDao> jobDaoProvider;
  private final Provider<Map<JobType, SingleJobProcessor>> jobProcessorsProvider;
  private final Provider<JobProcessor> jobProcessorProvider;
  private final Provider<BranchMigrationImpl> branchMigrationProvider;
  private final Provider<NodeMigrationImpl> nodeMigrationProvider;
  private final Provider<MicronodeMigrationImpl> micronodeMigrationProvider;
  private final Provider<ProjectVersionPurgeHandlerImpl> versionPurgeHandlerProvider;

  // Admin and monitoring
  private final Provider<List<ConsistencyCheck>> consistencyChecksProvider;
  private final Provider<ConsistencyCheckHandler> consistencyCheckHandlerProvider;
  private final Provider<Set<DebugInfoProvider>> debugInfoProvidersProvider;
  private final Provider<DebugInfoHandler> debugInfoHandlerProvider;
  private final Provider<LivenessManager> livenessProvider;
  private final Provider<EventBusLivenessManager> eventbusLivenessProvider;
  private final Provider<MonitoringCrudHandler> monitoringCrudHandlerProvider;

  // Plugins
  private Provider<MeshPluginManager> pluginManagerProvider;
  private final Provider<DelegatingPluginRegistry> pluginRegistryProvider;
  private final Provider<PluginEnvironmentImpl> pluginEnvironmentProvider;

  // Cluster
  private final Provider<CacheRegistry> cacheRegistryProvider;
  private final Provider<DistributedEventManager> eventManagerProvider;
  private final Provider<MasterElector> masterElectorProvider;
  private final Provider<Coordinator> coordinatorProvider;
  private final Provider<ClusterEnabledRequestDelegatorImpl> requestDelegatorProvider;
  private final Provider<TopologyChangeReadonlyHandlerImpl> topologyHandlerProvider;

  // Changelogs
  private final Provider<HighLevelChangesList> highLevelChangesListProvider;
  private final Provider<HighLevelChangelogSystem> highLevelChangelogSystemProvider;
  private final Provider<ChangelogSystem> changelogSystemProvider;

  private DaggerMeshComponent(OrientDBMeshOptions options, Mesh mesh) {
    this.options = options;
    this.mesh = mesh;
    this.optionsProvider = () -> options;
    this.orientOptionsProvider = () -> options;
    this.meshProvider = () -> mesh;
    this.metricsOptionsProvider = single(MetricsOptions::new);
    this.clusterManagerProvider = single(OrientDBClusterManagerImpl::new);
    this.vertxProvider = single(() -> Vertx.vertx(new VertxOptions().setMetricsOptions(metricsOptionsProvider.get())));
    this.rxVertxProvider = single(() -> io.vertx.reactivex.core.Vertx.newInstance(vertxProvider.get()));
    this.encoderProvider = single(BCryptPasswordEncoder::new);
    this.okHttpClientProvider = single(OkHttpClient::new);
    this.hazelcastProvider = () -> null;

    this.metricsProvider = single(MetricsService::new);
    this.writeLockProvider = single(WriteLock::new);
    this.txFactoryProvider = () -> graph -> {
      Tx tx = new OrientDBTx(graph, Tx.get());
      return () -> tx;
    };
    this.daoCollectionProvider = single(DaoCollection::new);
    this.permissionRootsProvider = single(PermissionRoots::new);
    Provider<BootstrapInitializer> bootRef = () -> this.bootProvider.get();
    this.orientDbProvider = single(OrientDBDatabase_Factory.create(orientOptionsProvider, vertxProvider, bootRef, daoCollectionProvider, metricsProvider,
        single(OrientDBTypeHandler::new), single(OrientDBIndexHandler::new), clusterManagerProvider, single(TxCleanupTask::new), permissionRootsProvider,
        writeLockProvider, txFactoryProvider, meshProvider));
    this.dbProvider = () -> orientDbProvider.get();

    this.localConfigApiProvider = single(LocalConfigApi::new);
    this.routerStorageRegistryProvider = single(() -> new RouterStorageRegistryImpl(vertxProvider.get()));
    this.jwtProvider = single(() -> new MeshJWTAuthProvider(vertxProvider.get(), options));
    this.authChainProvider = single(() -> new MeshAuthChainImpl(jwtProvider.get(), dbProvider.get(), encoderProvider.get()));
    this.batchProvider = () -> new EventQueueBatch(vertxProvider.get());
    this.pageTransformerProvider = single(PageTransformer::new);
    this.handlerUtilitiesProvider = single(() -> new HandlerUtilities(dbProvider.get(), writeLockProvider.get(), batchProvider, pageTransformerProvider.get()));
    this.authRestHandlerProvider = single(() -> new AuthenticationRestHandler(authChainProvider.get(), jwtProvider.get(), handlerUtilitiesProvider.get()));

    this.groupCrudHandlerProvider = single(GroupCrudHandler_Factory.create(dbProvider, handlerUtilitiesProvider, writeLockProvider, single(GroupDAOActions::new),
        pageTransformerProvider));
    Provider<ProjectDAOActions> projectActionsProvider = single(ProjectDAOActions::new);
    this.projectCrudHandlerProvider = single(ProjectCrudHandler_Factory.create(dbProvider, bootRef, handlerUtilitiesProvider, writeLockProvider,
        projectActionsProvider));
    Provider<MicroschemaDAOActions> microschemaActionsProvider = single(MicroschemaDAOActions::new);
    this.microschemaCrudHandlerProvider = single(MicroschemaCrudHandler_Factory.create(dbProvider, single(MicroschemaComparatorImpl::new), bootRef,
        handlerUtilitiesProvider, writeLockProvider, single(ProjectMicroschemaLoadAllActionImpl::new), microschemaActionsProvider));
    Provider<NodeDAOActions> nodeActionsProvider = single(NodeDAOActions::new);
    this.nodeCrudHandlerProvider = single(NodeCrudHandler_Factory.create(dbProvider, handlerUtilitiesProvider, optionsProvider, writeLockProvider,
        nodeActionsProvider, pageTransformerProvider));
    this.webRootServiceProvider = single(WebRootService::new);
    this.navRootHandlerProvider = single(NavRootHandler_Factory.create(webRootServiceProvider, handlerUtilitiesProvider));
    this.imageManipulatorProvider = single(ImageManipulator::new);
    this.binaryStorageProvider = single(BinaryStorage::new);
    this.binariesProvider = single(Binaries::new);
    this.binaryFieldResponseHandlerProvider = single(BinaryFieldResponseHandler_Factory.create(imageManipulatorProvider, binaryStorageProvider,
        rxVertxProvider, single(RangeRequestHandler::new)));
    this.binaryDownloadHandlerProvider = single(BinaryDownloadHandler_Factory.create(optionsProvider, dbProvider, binaryFieldResponseHandlerProvider,
        single(S3BinaryFieldResponseHandler::new)));
    this.binaryTransformHandlerProvider = single(BinaryTransformHandler_Factory.create(dbProvider, handlerUtilitiesProvider, rxVertxProvider,
        imageManipulatorProvider, bootRef, binaryStorageProvider, binariesProvider, single(S3Binaries::new), optionsProvider));
    this.binaryUploadHandlerProvider = single(BinaryUploadHandlerImpl_Factory.create(imageManipulatorProvider, dbProvider, bootRef,
        binaryFieldResponseHandlerProvider, binaryStorageProvider, single(BinaryProcessorRegistryImpl::new), handlerUtilitiesProvider, rxVertxProvider,
        optionsProvider, binariesProvider, writeLockProvider));
    this.webRootFieldHandlerProvider = single(WebRootFieldHandler_Factory.create(dbProvider, webRootServiceProvider, binaryTransformHandlerProvider,
        binaryDownloadHandlerProvider, nodeCrudHandlerProvider, bootRef, optionsProvider, writeLockProvider, handlerUtilitiesProvider));
    this.webRootLinkReplacerProvider = single(WebRootLinkReplacerImpl_Factory.create(optionsProvider, single(S3BinaryStorage::new)));
    this.branchCrudHandlerProvider = single(BranchCrudHandler::new);
    this.adminHandlerProvider = single(AdminHandler::new);
    this.pluginHandlerProvider = single(PluginHandler::new);

    this.searchProvider = single(() -> new SearchProvider() {
    });
    Provider<MeshHelper> meshHelperProvider = single(MeshHelper::new);
    Provider<SyncMetersFactory> syncMetersFactoryProvider = single(SyncMetersFactory::new);
    Provider<BucketManager> bucketManagerProvider = single(BucketManager::new);
    Provider<SearchWaitUtil> waitUtilProvider = single(SearchWaitUtil::new);
    this.projectIndexHandlerProvider = single(ProjectIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider, optionsProvider,
        syncMetersFactoryProvider, bucketManagerProvider, single(ProjectTransformer::new), single(ProjectMappingProvider::new)));
    this.roleIndexHandlerProvider = single(RoleIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider, optionsProvider,
        syncMetersFactoryProvider, bucketManagerProvider, single(RoleTransformer::new), single(RoleMappingProvider::new)));
    this.microschemaIndexHandlerProvider = single(MicroschemaContainerIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider,
        optionsProvider, syncMetersFactoryProvider, bucketManagerProvider, single(MicroschemaTransformer::new), single(MicroschemaMappingProvider::new)));
    Provider<NodeContainerTransformer> nodeTransformerProvider = single(NodeContainerTransformer_Factory.create(optionsProvider, single(RoleDao::new)));
    this.nodeIndexHandlerProvider = single(NodeIndexHandlerImpl_Factory.create(searchProvider, dbProvider, meshHelperProvider, optionsProvider,
        syncMetersFactoryProvider, bucketManagerProvider, nodeTransformerProvider, single(NodeContainerMappingProviderImpl::new)));
    this.projectSearchHandlerProvider = single(ProjectSearchHandler_Factory.create(dbProvider, searchProvider, projectIndexHandlerProvider, optionsProvider,
        projectActionsProvider, waitUtilProvider));
    this.roleSearchHandlerProvider = single(RoleSearchHandler_Factory.create(dbProvider, searchProvider, roleIndexHandlerProvider, optionsProvider,
        single(RoleDAOActions::new), waitUtilProvider));
    this.microschemaSearchHandlerProvider = single(MicroschemaSearchHandler_Factory.create(dbProvider, searchProvider, microschemaIndexHandlerProvider,
        optionsProvider, microschemaActionsProvider, waitUtilProvider));
    this.nodeSearchHandlerProvider = single(NodeSearchHandler_Factory.create(searchProvider, dbProvider, nodeIndexHandlerProvider, optionsProvider,
        nodeActionsProvider, waitUtilProvider));
    this.indexHandlerRegistryProvider = single(IndexHandlerRegistryImpl::new);
    this.adminIndexHandlerProvider = single(AdminIndexHandler::new);

    this.jobDaoProvider = single(JobDao::new);
    this.jobProcessorsProvider = single(() -> {
      Map<JobType, SingleJobProcessor> processors = new EnumMap<>(JobType.class);
      processors.put(JobType.branch, BranchJobProcessor_Factory.create(dbProvider, jobDaoProvider).get());
      processors.put(JobType.schema, NodeJobProcessor_Factory.create(dbProvider).get());
      processors.put(JobType.microschema, MicronodeJobProcessor_Factory.create(dbProvider).get());
      processors.put(JobType.versionpurge, VersionPurgeJobProcessor_Factory.create(dbProvider, jobDaoProvider).get());
      return processors;
    });
    this.jobProcessorProvider = single(JobProcessorImpl_Factory.create(jobProcessorsProvider, dbProvider));
    this.branchMigrationProvider = single(BranchMigrationImpl_Factory.create(dbProvider, binaryUploadHandlerProvider, metricsProvider, batchProvider,
        optionsProvider));
    this.nodeMigrationProvider = single(NodeMigrationImpl_Factory.create(dbProvider, binaryUploadHandlerProvider, metricsProvider, batchProvider,
        writeLockProvider, optionsProvider));
    this.micronodeMigrationProvider = single(MicronodeMigrationImpl_Factory.create(dbProvider, binaryUploadHandlerProvider, metricsProvider, batchProvider,
        writeLockProvider, optionsProvider));
    this.versionPurgeHandlerProvider = single(ProjectVersionPurgeHandlerImpl_Factory.create(dbProvider, BulkActionContext::new, optionsProvider));

    this.consistencyChecksProvider = single(ArrayList::new);
    this.consistencyCheckHandlerProvider = single(ConsistencyCheckHandler_Factory.create(vertxProvider, dbProvider, handlerUtilitiesProvider,
        consistencyChecksProvider));
    this.debugInfoProvidersProvider = single(() -> new LinkedHashSet<>(List.of(
        ConsistencyCheckProvider_Factory.create(consistencyCheckHandlerProvider, dbProvider).get(),
        DatabaseDumpProvider_Factory.create(adminHandlerProvider, dbProvider, single(DebugInfoUtil::new), rxVertxProvider).get(),
        EntitiesProvider_Factory.create(bootRef, dbProvider).get(),
        MigrationStatusProvider_Factory.create(dbProvider, bootRef, branchCrudHandlerProvider).get(),
        StatusProvider_Factory.create(dbProvider, adminIndexHandlerProvider, adminHandlerProvider).get())));
    this.debugInfoHandlerProvider = single(DebugInfoHandler_Factory.create(debugInfoProvidersProvider, dbProvider));
    this.livenessProvider = single(LivenessManager::new);
    this.eventbusLivenessProvider = single(EventBusLivenessManagerImpl_Factory.create(vertxProvider, livenessProvider, () -> clusterManagerProvider.get(),
        optionsProvider));
    this.monitoringCrudHandlerProvider = single(MonitoringCrudHandler_Factory.create(bootRef, () -> this.pluginManagerProvider.get(),
        () -> clusterManagerProvider.get(), livenessProvider, localConfigApiProvider, dbProvider));

    Provider<MeshPluginManager> pluginManagerRef = () -> this.pluginManagerProvider.get();
    this.pluginRegistryProvider = single(DelegatingPluginRegistryImpl_Factory.create(optionsProvider, single(RestPluginRegistry::new),
        single(GraphQLPluginRegistry::new), single(AuthServicePluginRegistry::new), pluginManagerRef, rxVertxProvider, dbProvider));
    this.pluginManagerProvider = single(MeshPluginManagerImpl_Factory.create(optionsProvider, single(MeshPluginFactory::new), pluginRegistryProvider,
        dbProvider, vertxProvider));
    this.pluginEnvironmentProvider = single(PluginEnvironmentImpl_Factory.create(bootRef, dbProvider, jwtProvider, vertxProvider, optionsProvider,
        okHttpClientProvider));

    this.cacheRegistryProvider = single(CacheRegistry::new);
    this.eventManagerProvider = single(DistributedEventManager_Factory.create(vertxProvider, dbProvider, routerStorageRegistryProvider,
        single(PermissionCache::new), cacheRegistryProvider));
    this.masterElectorProvider = single(MasterElector_Factory.create(hazelcastProvider, optionsProvider, dbProvider));
    this.coordinatorProvider = single(Coordinator::new);
    this.requestDelegatorProvider = single(ClusterEnabledRequestDelegatorImpl_Factory.create(coordinatorProvider, vertxProvider, optionsProvider));
    this.topologyHandlerProvider = single(TopologyChangeReadonlyHandlerImpl_Factory.create(() -> clusterManagerProvider.get()));

    this.highLevelChangesListProvider = single(OrientDBHighLevelChangesList_Factory.create(single(ExtractPlainText::new),
        single(SetAdminUserFlag::new), single(RestructureWebrootIndex::new), single(FixNodeVersionOrder::new)));
    this.highLevelChangelogSystemProvider = single(HighLevelChangelogSystemImpl_Factory.create(dbProvider, highLevelChangesListProvider));
    this.changelogSystemProvider = single(ChangelogSystemImpl_Factory.create(() -> orientDbProvider.get(), optionsProvider));

    this.meshLocalClientProvider = single(MeshLocalClientImpl_Factory.create(single(UserCrudHandler::new), single(RoleCrudHandlerImpl::new),
        groupCrudHandlerProvider, single(SchemaCrudHandler::new), microschemaCrudHandlerProvider, single(TagCrudHandler::new),
        single(TagFamilyCrudHandler::new), projectCrudHandlerProvider, nodeCrudHandlerProvider, binaryUploadHandlerProvider,
        single(S3BinaryUploadHandlerImpl::new), single(S3BinaryMetadataExtractionHandlerImpl::new), single(WebRootHandler::new),
        webRootFieldHandlerProvider, adminHandlerProvider, adminIndexHandlerProvider, authRestHandlerProvider, single(UtilityHandler::new),
        branchCrudHandlerProvider, pluginHandlerProvider, vertxProvider, bootRef));

    this.loaderProvider = single(() -> new CoreVerticleLoader(vertxProvider.get(), options, routerStorageRegistryProvider.get(), authChainProvider.get(),
        authRestHandlerProvider.get(), endpoints()));
    this.bootProvider = single(OrientDBBootstrapInitializerImpl_Factory.create(single(ServerSchemaStorageImpl::new), dbProvider, searchProvider,
        encoderProvider, eventManagerProvider, indexHandlerRegistryProvider, loaderProvider, highLevelChangelogSystemProvider, cacheRegistryProvider,
        pluginManagerProvider, optionsProvider, routerStorageRegistryProvider, metricsOptionsProvider, localConfigApiProvider, masterElectorProvider,
        livenessProvider, eventbusLivenessProvider, changelogSystemProvider, orientDbProvider));
  }

  private static <T> Provider<T> single(Provider<? extends T> provider) {
    Provider<? extends T> scoped = DoubleCheck.provider(provider);
    return scoped::get;
  }

  /**
   * The endpoints; each call of an endpoint factory makes a new instance, as the loader registers each once.
   */
  private List<AbstractInternalEndpoint> endpoints() {
    return List.of(
        GroupEndpoint_Factory.create(authChainProvider, groupCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        ProjectEndpoint_Factory.create(authChainProvider, projectCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        ProjectInfoEndpoint_Factory.create(authChainProvider, projectCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        LanguageEndpoint_Factory.create(authChainProvider, bootProvider, localConfigApiProvider, dbProvider).get(),
        MicroschemaEndpoint_Factory.create(authChainProvider, microschemaCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        ProjectMicroschemaEndpoint_Factory.create(authChainProvider, bootProvider, microschemaCrudHandlerProvider, localConfigApiProvider, dbProvider).get(),
        NavRootEndpoint_Factory.create(authChainProvider, bootProvider, navRootHandlerProvider, localConfigApiProvider, dbProvider).get(),
        WebRootFieldEndpoint_Factory.create(authChainProvider, bootProvider, webRootFieldHandlerProvider, localConfigApiProvider, dbProvider).get());
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public BootstrapInitializer boot() {
    return bootProvider.get();
  }

  @Override
  public Database database() {
    return dbProvider.get();
  }

  @Override
  public MeshOptions options() {
    return options;
  }

  @Override
  public MeshLocalClientImpl meshLocalClientImpl() {
    return meshLocalClientProvider.get();
  }

  @Override
  public Vertx vertx() {
    return vertxProvider.get();
  }

  @Override
  public CoreVerticleLoader coreVerticleLoader() {
    return loaderProvider.get();
  }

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

    public MeshComponent build() {
      return new DaggerMeshComponent(options, mesh);
    }
  }
}
