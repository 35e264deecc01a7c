/*
 * Builds RoleIndexHandlerImpl objects for dependency injection in two steps. get() resolves the
 * search provider, database, helper, options, sync meters factory and bucket manager, and hands
 * them to the constructor via newInstance(). It then resolves the role transformer and role
 * mapping provider and sets them on the built handler through
 * RoleIndexHandlerImpl_MembersInjector. create() produces a factory from providers, and
 * newInstance() skips the second step.
 */
package com.elbedor.mesh.search.index.role;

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
public final class RoleIndexHandlerImpl_Factory implements Factory<RoleIndexHandlerImpl> {
  // Each provider stays unresolved until get(), which asks every one again for each new handler.
  private final Provider<SearchProvider> searchProvider;

  private final Provider<Database> dbProvider;

  private final Provider<MeshHelper> helperProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<SyncMetersFactory> syncMetricsFactoryProvider;

  private final Provider<BucketManager> bucketManagerProvider;

  private final Provider<RoleTransformer> transformerProvider;

  private final Provider<RoleMappingProvider> mappingProvider;

  // Stores the providers only, so building the factory does not require any dependency to exist
  // yet.
  public RoleIndexHandlerImpl_Factory(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<MeshHelper> helperProvider,
      Provider<MeshOptions> optionsProvider, Provider<SyncMetersFactory> syncMetricsFactoryProvider,
      Provider<BucketManager> bucketManagerProvider, Provider<RoleTransformer> transformerProvider,
      Provider<RoleMappingProvider> mappingProvider) {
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
  public RoleIndexHandlerImpl get() {
    // The six values are resolved in constructor parameter order; the transformer and mapping
    // provider are not constructor parameters.
    RoleIndexHandlerImpl instance = newInstance(searchProvider.get(), dbProvider.get(), helperProvider.get(), optionsProvider.get(), syncMetricsFactoryProvider.get(), bucketManagerProvider.get());
    // Set after construction, so RoleIndexHandlerImpl's constructor must not use the transformer
    // or mapping provider.
    RoleIndexHandlerImpl_MembersInjector.injectTransformer(instance, transformerProvider.get());
    RoleIndexHandlerImpl_MembersInjector.injectMappingProvider(instance, mappingProvider.get());
    return instance;
  }

  // Static counterpart of the constructor, with the providers in the same order.
  public static RoleIndexHandlerImpl_Factory create(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<MeshHelper> helperProvider,
      Provider<MeshOptions> optionsProvider, Provider<SyncMetersFactory> syncMetricsFactoryProvider,
      Provider<BucketManager> bucketManagerProvider, Provider<RoleTransformer> transformerProvider,
      Provider<RoleMappingProvider> mappingProvider) {
    return new RoleIndexHandlerImpl_Factory(searchProvider, dbProvider, helperProvider, optionsProvider, syncMetricsFactoryProvider, bucketManagerProvider, transformerProvider, mappingProvider);
  }

  // A handler made here has neither transformer nor mapping provider until a caller injects them.
  public static RoleIndexHandlerImpl newInstance(SearchProvider searchProvider, Database db,
      MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetricsFactory,
      BucketManager bucketManager) {
    return new RoleIndexHandlerImpl(searchProvider, db, helper, options, syncMetricsFactory, bucketManager);
  }
}
