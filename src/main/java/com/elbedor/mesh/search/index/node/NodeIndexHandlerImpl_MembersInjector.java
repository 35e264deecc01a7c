/*
 * Static setters for the node index handler's transformer and mapping provider, which its
 * documents and mapping methods read, so both must be set before init or sync runs.
 */
package com.elbedor.mesh.search.index.node;

/**
 * Sets the fields of NodeIndexHandlerImpl that its constructor does not take.
 */
public final class NodeIndexHandlerImpl_MembersInjector {

  private NodeIndexHandlerImpl_MembersInjector() {
  }

  public static void injectTransformer(NodeIndexHandlerImpl instance, NodeContainerTransformer transformer) {
    instance.transformer = transformer;
  }

  public static void injectMappingProvider(NodeIndexHandlerImpl instance, NodeContainerMappingProviderImpl mappingProvider) {
    instance.mappingProvider = mappingProvider;
  }
}
