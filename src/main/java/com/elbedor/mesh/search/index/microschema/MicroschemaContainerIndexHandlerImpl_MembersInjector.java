/*
 * Static setters that fill the microschema index handler's transformer, mapping provider and
 * meters factory. transformer and mappingProvider must be set before init or sync runs, since
 * creating the index and building documents read them.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.search.index.metric.SyncMetersFactory;

/**
 * Sets the fields of MicroschemaContainerIndexHandlerImpl that its constructor does not take.
 */
public final class MicroschemaContainerIndexHandlerImpl_MembersInjector {

  private MicroschemaContainerIndexHandlerImpl_MembersInjector() {
  }

  public static void injectTransformer(MicroschemaContainerIndexHandlerImpl instance, MicroschemaTransformer transformer) {
    instance.transformer = transformer;
  }

  public static void injectMappingProvider(MicroschemaContainerIndexHandlerImpl instance, MicroschemaMappingProvider mappingProvider) {
    instance.mappingProvider = mappingProvider;
  }

  public static void injectSyncMetersFactory(MicroschemaContainerIndexHandlerImpl instance, SyncMetersFactory syncMetersFactory) {
    instance.syncMetersFactory = syncMetersFactory;
  }
}
