/*
 * Builds NodeIndexHandlerImpl objects. get() constructs the handler with six dependencies, then
 * injects the transformer and the mapping provider as members. Unlike the microschema index
 * handler factory above, the sync meters factory here is only a constructor argument and is read
 * once per get(). create() bundles the eight providers, and newInstance() only constructs.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeIndexHandlerImpl_Factory implements Factory<NodeIndexHandlerImpl> {
  private final Provider<SearchProvider> searchProvider;

  private final Provider<Database> dbProvider;

  private final Provider<MeshHelper> helperProvider;

  private final Provider<MeshOptions> optionsProvider;

  /**
   * This provider is used only for the constructor argument; no injector call reads it.
   */
  private final Provider<SyncMetersFactory> syncMetersFactoryProvider;

  private final Provider<BucketManager> bucketManagerProvider;

  private final Provider<NodeContainerTransformer> transformerProvider;

  /**
   * The mapping provider is typed to the concrete NodeContainerMappingProviderImpl class rather
   * than an interface.
   */
  private final Provider<NodeContainerMappingProviderImpl> mappingProvider;

  public NodeIndexHandlerImpl_Factory(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<MeshHelper> helperProvider,
      Provider<MeshOptions> optionsProvider, Provider<SyncMetersFactory> syncMetersFactoryProvider,
      Provider<BucketManager> bucketManagerProvider,
      Provider<NodeContainerTransformer> transformerProvider,
      Provider<NodeContainerMappingProviderImpl> mappingProvider) {
    this.searchProvider = searchProvider;
    this.dbProvider = dbProvider;
    this.helperProvider = helperProvider;
    this.optionsProvider = optionsProvider;
    this.syncMetersFactoryProvider = syncMetersFactoryProvider;
    this.bucketManagerProvider = bucketManagerProvider;
    this.transformerProvider = transformerProvider;
    this.mappingProvider = mappingProvider;
  }

  @Override
  public NodeIndexHandlerImpl get() {
    // Construction must precede the injector calls below, so the transformer and mapping provider
    // are not yet set while the constructor runs.
    NodeIndexHandlerImpl instance = newInstance(searchProvider.get(), dbProvider.get(), helperProvider.get(), optionsProvider.get(), syncMetersFactoryProvider.get(), bucketManagerProvider.get());
    // The transformer is injected before the mapping provider. Both are set before the instance is
    // returned, so callers of get() receive a fully wired handler.
    NodeIndexHandlerImpl_MembersInjector.injectTransformer(instance, transformerProvider.get());
    NodeIndexHandlerImpl_MembersInjector.injectMappingProvider(instance, mappingProvider.get());
    return instance;
  }

  public static NodeIndexHandlerImpl_Factory create(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<MeshHelper> helperProvider,
      Provider<MeshOptions> optionsProvider,
      Provider<SyncMetersFactory> syncMetersFactoryProvider,
      Provider<BucketManager> bucketManagerProvider,
      Provider<NodeContainerTransformer> transformerProvider,
      Provider<NodeContainerMappingProviderImpl> mappingProvider) {
    return new NodeIndexHandlerImpl_Factory(searchProvider, dbProvider, helperProvider, optionsProvider, syncMetersFactoryProvider, bucketManagerProvider, transformerProvider, mappingProvider);
  }

  /**
   * Leaves the transformer and mapping provider members unset by this method; only get() supplies
   * them.
   */
  public static NodeIndexHandlerImpl newInstance(SearchProvider searchProvider, Database db,
      MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetersFactory,
      BucketManager bucketManager) {
    return new NodeIndexHandlerImpl(searchProvider, db, helper, options, syncMetersFactory, bucketManager);
  }
}
