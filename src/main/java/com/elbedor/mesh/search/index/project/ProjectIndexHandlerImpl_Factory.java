/*
 * Builds ProjectIndexHandlerImpl objects for dependency injection in two stages. get() first
 * resolves six providers and passes their values to the handler's constructor through
 * newInstance(). It then resolves the transformer and mapping providers and sets them on the
 * finished handler through ProjectIndexHandlerImpl_MembersInjector. create() wraps eight providers
 * into a factory, and newInstance() is the bare constructor call without the second stage.
 */
package com.elbedor.mesh.search.index.project;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectIndexHandlerImpl_Factory implements Factory<ProjectIndexHandlerImpl> {
  // Providers are kept unresolved, so each get() asks all eight again for values and builds a
  // separate handler.
  private final Provider<SearchProvider> searchProvider;

  private final Provider<Database> dbProvider;

  private final Provider<MeshHelper> helperProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<SyncMetersFactory> syncMetricsFactoryProvider;

  private final Provider<BucketManager> bucketManagerProvider;

  private final Provider<ProjectTransformer> transformerProvider;

  private final Provider<ProjectMappingProvider> mappingProvider;

  // Only stores the providers; nothing is resolved here, so a dependency need not be available
  // until get() runs.
  public ProjectIndexHandlerImpl_Factory(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<MeshHelper> helperProvider,
      Provider<MeshOptions> optionsProvider, Provider<SyncMetersFactory> syncMetricsFactoryProvider,
      Provider<BucketManager> bucketManagerProvider, Provider<ProjectTransformer> transformerProvider,
      Provider<ProjectMappingProvider> mappingProvider) {
    this.searchProvider = searchProvider;
    this.dbProvider = dbProvider;
    this.helperProvider = helperProvider;
    this.optionsProvider = optionsProvider;
    this.syncMetricsFactoryProvider = syncMetricsFactoryProvider;
    this.bucketManagerProvider = bucketManagerProvider;
    this.transformerProvider = transformerProvider;
    this.mappingProvider = mappingProvider;
  }

  @Override
  public ProjectIndexHandlerImpl get() {
    // Arguments are resolved left to right in constructor order, starting with the search provider
    // and then the database.
    ProjectIndexHandlerImpl instance = newInstance(searchProvider.get(), dbProvider.get(), helperProvider.get(), optionsProvider.get(), syncMetricsFactoryProvider.get(), bucketManagerProvider.get());
    // Member injection runs after construction, so the handler's constructor cannot rely on the
    // transformer or mapping provider being set yet.
    ProjectIndexHandlerImpl_MembersInjector.injectTransformer(instance, transformerProvider.get());
    ProjectIndexHandlerImpl_MembersInjector.injectMappingProvider(instance, mappingProvider.get());
    return instance;
  }

  // Static form of the constructor, taking the same eight providers in the same order.
  public static ProjectIndexHandlerImpl_Factory create(
      Provider<SearchProvider> searchProvider, Provider<Database> dbProvider,
      Provider<MeshHelper> helperProvider, Provider<MeshOptions> optionsProvider,
      Provider<SyncMetersFactory> syncMetricsFactoryProvider,
      Provider<BucketManager> bucketManagerProvider, Provider<ProjectTransformer> transformerProvider,
      Provider<ProjectMappingProvider> mappingProvider) {
    return new ProjectIndexHandlerImpl_Factory(searchProvider, dbProvider, helperProvider, optionsProvider, syncMetricsFactoryProvider, bucketManagerProvider, transformerProvider, mappingProvider);
  }

  // Takes only the six constructor values, so a handler built here has no transformer or mapping
  // provider set unless a caller injects them.
  public static ProjectIndexHandlerImpl newInstance(SearchProvider searchProvider, Database db,
      MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetricsFactory,
      BucketManager bucketManager) {
    return new ProjectIndexHandlerImpl(searchProvider, db, helper, options, syncMetricsFactory, bucketManager);
  }
}
