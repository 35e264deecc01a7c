/*
 * Builds MicroschemaContainerIndexHandlerImpl objects through Dagger's Factory contract. get()
 * pulls six dependencies from their providers for the constructor, then sets the transformer, the
 * mapping provider and the sync meters factory on the finished object through MembersInjector
 * calls. The SyncMetersFactory provider is read twice per get(), once for the constructor and once
 * for member injection, so each call asks it for two values; whether they are the same object
 * depends on how that provider is scoped. create() wraps a set of providers into a new factory,
 * while newInstance() runs the constructor alone.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroschemaContainerIndexHandlerImpl_Factory implements Factory<MicroschemaContainerIndexHandlerImpl> {
  private final Provider<SearchProvider> searchProvider;

  private final Provider<Database> dbProvider;

  private final Provider<MeshHelper> helperProvider;

  private final Provider<MeshOptions> optionsProvider;

  /**
   * This single provider feeds two places: the constructor's sync metrics argument and the
   * syncMetersFactory member injected after construction.
   */
  private final Provider<SyncMetersFactory> syncMetersFactoryAndSyncMetricsFactoryProvider;

  private final Provider<BucketManager> bucketManagerProvider;

  private final Provider<MicroschemaTransformer> transformerProvider;

  private final Provider<MicroschemaMappingProvider> mappingProvider;

  public MicroschemaContainerIndexHandlerImpl_Factory(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<MeshHelper> helperProvider,
      Provider<MeshOptions> optionsProvider,
      Provider<SyncMetersFactory> syncMetersFactoryAndSyncMetricsFactoryProvider,
      Provider<BucketManager> bucketManagerProvider,
      Provider<MicroschemaTransformer> transformerProvider,
      Provider<MicroschemaMappingProvider> mappingProvider) {
    this.searchProvider = searchProvider;
    this.dbProvider = dbProvider;
    this.helperProvider = helperProvider;
    this.optionsProvider = optionsProvider;
    this.syncMetersFactoryAndSyncMetricsFactoryProvider = syncMetersFactoryAndSyncMetricsFactoryProvider;
    this.bucketManagerProvider = bucketManagerProvider;
    this.transformerProvider = transformerProvider;
    this.mappingProvider = mappingProvider;
  }

  @Override
  public MicroschemaContainerIndexHandlerImpl get() {
    // Construction has to come first because the injector calls below need an existing instance;
    // as a result, the members they set are not yet present while the constructor body runs.
    MicroschemaContainerIndexHandlerImpl instance = newInstance(searchProvider.get(), dbProvider.get(), helperProvider.get(), optionsProvider.get(), syncMetersFactoryAndSyncMetricsFactoryProvider.get(), bucketManagerProvider.get());
    // The transformer and the mapping provider are each fetched fresh from their providers on
    // every get(), so nothing is cached in this factory.
    MicroschemaContainerIndexHandlerImpl_MembersInjector.injectTransformer(instance, transformerProvider.get());
    MicroschemaContainerIndexHandlerImpl_MembersInjector.injectMappingProvider(instance, mappingProvider.get());
    // This is a second get() on the shared provider rather than a reuse of the value passed to the
    // constructor. A provider that is not scoped could therefore hand the member a different
    // SyncMetersFactory than the constructor received.
    MicroschemaContainerIndexHandlerImpl_MembersInjector.injectSyncMetersFactory(instance, syncMetersFactoryAndSyncMetricsFactoryProvider.get());
    return instance;
  }

  public static MicroschemaContainerIndexHandlerImpl_Factory create(
      Provider<SearchProvider> searchProvider, Provider<Database> dbProvider,
      Provider<MeshHelper> helperProvider, Provider<MeshOptions> optionsProvider,
      Provider<SyncMetersFactory> syncMetersFactoryAndSyncMetricsFactoryProvider,
      Provider<BucketManager> bucketManagerProvider,
      Provider<MicroschemaTransformer> transformerProvider,
      Provider<MicroschemaMappingProvider> mappingProvider) {
    return new MicroschemaContainerIndexHandlerImpl_Factory(searchProvider, dbProvider, helperProvider, optionsProvider, syncMetersFactoryAndSyncMetricsFactoryProvider, bucketManagerProvider, transformerProvider, mappingProvider);
  }

  /**
   * Constructor injection only: this method does not set the transformer, the mapping provider or
   * the injected sync meters factory, so a caller using it directly must supply those members
   * itself.
   */
  public static MicroschemaContainerIndexHandlerImpl newInstance(SearchProvider searchProvider,
      Database db, MeshHelper helper, MeshOptions options,
      SyncMetersFactory syncMetricsFactory, BucketManager bucketManager) {
    return new MicroschemaContainerIndexHandlerImpl(searchProvider, db, helper, options, syncMetricsFactory, bucketManager);
  }
}
