/*
 * Sets the package-private fields of MeshLocalClientImpl one at a time, one static method per
 * field, each assigning its argument as given. The class has no instances and keeps no state;
 * every method writes to the instance passed in. Whoever builds a client must call these before
 * the client is first used, because the client reads its fields when its methods run or, for
 * method references, when those methods are called.
 */
package com.elbedor.mesh.rest;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.core.endpoint.admin.plugin.PluginHandler;
import com.elbedor.mesh.core.endpoint.auth.AuthenticationRestHandler;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;
import com.elbedor.mesh.core.endpoint.group.GroupCrudHandler;
import com.elbedor.mesh.core.endpoint.microschema.MicroschemaCrudHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.endpoint.node.S3BinaryMetadataExtractionHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.S3BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.project.ProjectCrudHandler;
import com.elbedor.mesh.core.endpoint.role.RoleCrudHandlerImpl;
import com.elbedor.mesh.core.endpoint.schema.SchemaCrudHandler;
import com.elbedor.mesh.core.endpoint.tag.TagCrudHandler;
import com.elbedor.mesh.core.endpoint.tagfamily.TagFamilyCrudHandler;
import com.elbedor.mesh.core.endpoint.user.UserCrudHandler;
import com.elbedor.mesh.core.endpoint.utility.UtilityHandler;
import com.elbedor.mesh.core.endpoint.webroot.WebRootHandler;
import com.elbedor.mesh.core.endpoint.webrootfield.WebRootFieldHandler;
import com.elbedor.mesh.search.index.AdminIndexHandler;

import io.vertx.core.Vertx;

/**
 * Sets the handlers, Vertx and the bootstrap initializer on a local client.
 */
public final class MeshLocalClientImpl_MembersInjector {

  /**
   * Private, so the class is used only through its static methods.
   */
  private MeshLocalClientImpl_MembersInjector() {
  }

  public static void injectUserCrudHandler(MeshLocalClientImpl instance, UserCrudHandler userCrudHandler) {
    instance.userCrudHandler = userCrudHandler;
  }

  public static void injectRoleCrudHandler(MeshLocalClientImpl instance, RoleCrudHandlerImpl roleCrudHandler) {
    instance.roleCrudHandler = roleCrudHandler;
  }

  /**
   * Read by groups(); a Crud built before this call keeps the handler it already had.
   */
  public static void injectGroupCrudHandler(MeshLocalClientImpl instance, GroupCrudHandler groupCrudHandler) {
    instance.groupCrudHandler = groupCrudHandler;
  }

  public static void injectSchemaCrudHandler(MeshLocalClientImpl instance, SchemaCrudHandler schemaCrudHandler) {
    instance.schemaCrudHandler = schemaCrudHandler;
  }

  /**
   * Read by microschemas(), diffMicroschema and assignMicroschema.
   */
  public static void injectMicroschemaCrudHandler(MeshLocalClientImpl instance, MicroschemaCrudHandler microschemaCrudHandler) {
    instance.microschemaCrudHandler = microschemaCrudHandler;
  }

  public static void injectTagCrudHandler(MeshLocalClientImpl instance, TagCrudHandler tagCrudHandler) {
    instance.tagCrudHandler = tagCrudHandler;
  }

  public static void injectTagFamilyCrudHandler(MeshLocalClientImpl instance, TagFamilyCrudHandler tagFamilyCrudHandler) {
    instance.tagFamilyCrudHandler = tagFamilyCrudHandler;
  }

  /**
   * Read by projects(); a Crud built earlier is not affected.
   */
  public static void injectProjectCrudHandler(MeshLocalClientImpl instance, ProjectCrudHandler projectCrudHandler) {
    instance.projectCrudHandler = projectCrudHandler;
  }

  /**
   * Read by every node method; createNode and findNodes read it the moment they are called.
   */
  public static void injectNodeCrudHandler(MeshLocalClientImpl instance, NodeCrudHandler nodeCrudHandler) {
    instance.nodeCrudHandler = nodeCrudHandler;
  }

  /**
   * The handler behind updateNodeBinaryField.
   */
  public static void injectFieldAPIHandler(MeshLocalClientImpl instance, BinaryUploadHandlerImpl fieldAPIHandler) {
    instance.fieldAPIHandler = fieldAPIHandler;
  }

  public static void injectS3fieldAPIHandler(MeshLocalClientImpl instance, S3BinaryUploadHandlerImpl s3fieldAPIHandler) {
    instance.s3fieldAPIHandler = s3fieldAPIHandler;
  }

  public static void injectS3BinaryMetadataExtractionHandler(MeshLocalClientImpl instance, S3BinaryMetadataExtractionHandlerImpl s3BinaryMetadataExtractionHandler) {
    instance.s3BinaryMetadataExtractionHandler = s3BinaryMetadataExtractionHandler;
  }

  public static void injectWebrootHandler(MeshLocalClientImpl instance, WebRootHandler webrootHandler) {
    instance.webrootHandler = webrootHandler;
  }

  /**
   * The handler behind webrootField, read when that method is called.
   */
  public static void injectWebrootFieldHandler(MeshLocalClientImpl instance, WebRootFieldHandler webrootFieldHandler) {
    instance.webrootFieldHandler = webrootFieldHandler;
  }

  /**
   * Read by findJobs, meshStatus and checkConsistency; the last two read it as soon as they are
   * called.
   */
  public static void injectAdminHandler(MeshLocalClientImpl instance, AdminHandler adminHandler) {
    instance.adminHandler = adminHandler;
  }

  /**
   * Read by searchSync and searchStatus.
   */
  public static void injectAdminIndexHandler(MeshLocalClientImpl instance, AdminIndexHandler adminIndexHandler) {
    instance.adminIndexHandler = adminIndexHandler;
  }

  public static void injectAuthRestHandler(MeshLocalClientImpl instance, AuthenticationRestHandler authRestHandler) {
    instance.authRestHandler = authRestHandler;
  }

  public static void injectUtilityHandler(MeshLocalClientImpl instance, UtilityHandler utilityHandler) {
    instance.utilityHandler = utilityHandler;
  }

  /**
   * The handler behind createBranch, read when that method is called.
   */
  public static void injectBranchCrudHandler(MeshLocalClientImpl instance, BranchCrudHandler branchCrudHandler) {
    instance.branchCrudHandler = branchCrudHandler;
  }

  public static void injectPluginHandler(MeshLocalClientImpl instance, PluginHandler pluginHandler) {
    instance.pluginHandler = pluginHandler;
  }

  public static void injectVertx(MeshLocalClientImpl instance, Vertx vertx) {
    instance.vertx = vertx;
  }

  public static void injectBoot(MeshLocalClientImpl instance, BootstrapInitializer boot) {
    instance.boot = boot;
  }
}
