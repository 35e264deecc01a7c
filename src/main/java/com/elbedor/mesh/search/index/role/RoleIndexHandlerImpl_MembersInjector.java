/*
 * Both static setters write straight into the package-private fields, so they must run after
 * construction and before the handler is used; neither checks for null.
 */
package com.elbedor.mesh.search.index.role;

/**
 * Sets the fields of RoleIndexHandlerImpl that its constructor does not take.
 */
public final class RoleIndexHandlerImpl_MembersInjector {

  /**
   * Private: the class offers only static methods.
   */
  private RoleIndexHandlerImpl_MembersInjector() {
  }

  public static void injectTransformer(RoleIndexHandlerImpl instance, RoleTransformer transformer) {
    instance.transformer = transformer;
  }

  public static void injectMappingProvider(RoleIndexHandlerImpl instance, RoleMappingProvider mappingProvider) {
    instance.mappingProvider = mappingProvider;
  }
}
