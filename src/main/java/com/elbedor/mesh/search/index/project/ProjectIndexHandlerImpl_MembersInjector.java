/*
 * Both static setters write straight into the package-private fields, so they must run after
 * construction and before transformer() or mapping() is used; neither checks for null.
 */
package com.elbedor.mesh.search.index.project;

/**
 * Sets the fields of ProjectIndexHandlerImpl that its constructor does not take.
 */
public final class ProjectIndexHandlerImpl_MembersInjector {

  /**
   * Private: the class offers only static methods.
   */
  private ProjectIndexHandlerImpl_MembersInjector() {
  }

  public static void injectTransformer(ProjectIndexHandlerImpl instance, ProjectTransformer transformer) {
    instance.transformer = transformer;
  }

  public static void injectMappingProvider(ProjectIndexHandlerImpl instance, ProjectMappingProvider mappingProvider) {
    instance.mappingProvider = mappingProvider;
  }
}
