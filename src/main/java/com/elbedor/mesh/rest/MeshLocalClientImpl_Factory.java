/*
 * Builds MeshLocalClientImpl by field injection rather than through its constructor. get() creates
 * the object with the no-argument constructor, then pushes one dependency from each of twenty-two
 * providers into it through MeshLocalClientImpl_MembersInjector before returning it. The
 * dependencies are handlers from the core endpoint packages and the search index admin handler,
 * plus Vert.x and the bootstrap initializer. None is wrapped in a Lazy, so every provider is
 * called on each get(), and every call yields a new client. create() only stores the providers;
 * newInstance() returns a client with nothing injected.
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

import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

/**
 * Unlike the plugin factories, this one passes nothing to the product's constructor, and all state
 * reaches the client after construction. Any use of these fields inside MeshLocalClientImpl's own
 * constructor would therefore see them unset.
 */
public final class MeshLocalClientImpl_Factory implements
    Factory<MeshLocalClientImpl> {
  /**
   * There is one provider per injected field, and each is read exactly once per get() call.
   */
  private final Provider<UserCrudHandler> userCrudHandlerProvider;

  private final Provider<RoleCrudHandlerImpl> roleCrudHandlerProvider;

  private final Provider<GroupCrudHandler> groupCrudHandlerProvider;

  private final Provider<SchemaCrudHandler> schemaCrudHandlerProvider;

  private final Provider<MicroschemaCrudHandler> microschemaCrudHandlerProvider;

  private final Provider<TagCrudHandler> tagCrudHandlerProvider;

  private final Provider<TagFamilyCrudHandler> tagFamilyCrudHandlerProvider;

  private final Provider<ProjectCrudHandler> projectCrudHandlerProvider;

  private final Provider<NodeCrudHandler> nodeCrudHandlerProvider;

  /**
   * Supplies the BinaryUploadHandlerImpl that get() hands to injectFieldAPIHandler, so the field
   * name and the handler type differ. The next provider follows the same pattern, feeding
   * S3BinaryUploadHandlerImpl to injectS3fieldAPIHandler.
   */
  private final Provider<BinaryUploadHandlerImpl> fieldAPIHandlerProvider;

  private final Provider<S3BinaryUploadHandlerImpl> s3fieldAPIHandlerProvider;

  private final Provider<S3BinaryMetadataExtractionHandlerImpl> s3BinaryMetadataExtractionHandlerProvider;

  private final Provider<WebRootHandler> webrootHandlerProvider;

  private final Provider<WebRootFieldHandler> webrootFieldHandlerProvider;

  private final Provider<AdminHandler> adminHandlerProvider;

  private final Provider<AdminIndexHandler> adminIndexHandlerProvider;

  private final Provider<AuthenticationRestHandler> authRestHandlerProvider;

  private final Provider<UtilityHandler> utilityHandlerProvider;

  private final Provider<BranchCrudHandler> branchCrudHandlerProvider;

  private final Provider<PluginHandler> pluginHandlerProvider;

  /**
   * The core io.vertx.core.Vertx is injected directly rather than lazily, so it must already be
   * resolvable when the client is built.
   */
  private final Provider<Vertx> vertxProvider;

  /**
   * Also resolved eagerly on every get(), unlike PluginEnvironmentImpl_Factory, which defers its
   * bootstrap initializer behind a Lazy.
   */
  private final Provider<BootstrapInitializer> bootProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public MeshLocalClientImpl_Factory(
      Provider<UserCrudHandler> userCrudHandlerProvider,
      Provider<RoleCrudHandlerImpl> roleCrudHandlerProvider,
      Provider<GroupCrudHandler> groupCrudHandlerProvider,
      Provider<SchemaCrudHandler> schemaCrudHandlerProvider,
      Provider<MicroschemaCrudHandler> microschemaCrudHandlerProvider,
      Provider<TagCrudHandler> tagCrudHandlerProvider,
      Provider<TagFamilyCrudHandler> tagFamilyCrudHandlerProvider,
      Provider<ProjectCrudHandler> projectCrudHandlerProvider,
      Provider<NodeCrudHandler> nodeCrudHandlerProvider,
      Provider<BinaryUploadHandlerImpl> fieldAPIHandlerProvider,
      Provider<S3BinaryUploadHandlerImpl> s3fieldAPIHandlerProvider,
      Provider<S3BinaryMetadataExtractionHandlerImpl> s3BinaryMetadataExtractionHandlerProvider,
      Provider<WebRootHandler> webrootHandlerProvider,
      Provider<WebRootFieldHandler> webrootFieldHandlerProvider,
      Provider<AdminHandler> adminHandlerProvider,
      Provider<AdminIndexHandler> adminIndexHandlerProvider,
      Provider<AuthenticationRestHandler> authRestHandlerProvider,
      Provider<UtilityHandler> utilityHandlerProvider,
      Provider<BranchCrudHandler> branchCrudHandlerProvider,
      Provider<PluginHandler> pluginHandlerProvider, Provider<Vertx> vertxProvider,
      Provider<BootstrapInitializer> bootProvider) {
    // Assignment only: a null provider would not fail here but would throw a NullPointerException
    // at its get() call inside get().
    this.userCrudHandlerProvider = userCrudHandlerProvider;
    this.roleCrudHandlerProvider = roleCrudHandlerProvider;
    this.groupCrudHandlerProvider = groupCrudHandlerProvider;
    this.schemaCrudHandlerProvider = schemaCrudHandlerProvider;
    this.microschemaCrudHandlerProvider = microschemaCrudHandlerProvider;
    this.tagCrudHandlerProvider = tagCrudHandlerProvider;
    this.tagFamilyCrudHandlerProvider = tagFamilyCrudHandlerProvider;
    this.projectCrudHandlerProvider = projectCrudHandlerProvider;
    this.nodeCrudHandlerProvider = nodeCrudHandlerProvider;
    this.fieldAPIHandlerProvider = fieldAPIHandlerProvider;
    this.s3fieldAPIHandlerProvider = s3fieldAPIHandlerProvider;
    this.s3BinaryMetadataExtractionHandlerProvider = s3BinaryMetadataExtractionHandlerProvider;
    this.webrootHandlerProvider = webrootHandlerProvider;
    this.webrootFieldHandlerProvider = webrootFieldHandlerProvider;
    this.adminHandlerProvider = adminHandlerProvider;
    this.adminIndexHandlerProvider = adminIndexHandlerProvider;
    this.authRestHandlerProvider = authRestHandlerProvider;
    this.utilityHandlerProvider = utilityHandlerProvider;
    this.branchCrudHandlerProvider = branchCrudHandlerProvider;
    this.pluginHandlerProvider = pluginHandlerProvider;
    this.vertxProvider = vertxProvider;
    this.bootProvider = bootProvider;
  }

  /**
   * Each call returns a distinct client; whether the handlers inside are shared across clients
   * depends on how their own providers are scoped.
   */
  @Override
  public MeshLocalClientImpl get() {
    // Constructs the bare client first, and its handler fields stay unset until the inject calls
    // that follow have run.
    MeshLocalClientImpl instance = newInstance();
    // Injection runs in declaration order, user handler first and bootstrap initializer last. If a
    // provider throws partway, the half-filled instance is never returned and the exception
    // propagates to the caller.
    MeshLocalClientImpl_MembersInjector.injectUserCrudHandler(instance, userCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectRoleCrudHandler(instance, roleCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectGroupCrudHandler(instance, groupCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectSchemaCrudHandler(instance, schemaCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectMicroschemaCrudHandler(instance, microschemaCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectTagCrudHandler(instance, tagCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectTagFamilyCrudHandler(instance, tagFamilyCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectProjectCrudHandler(instance, projectCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectNodeCrudHandler(instance, nodeCrudHandlerProvider.get());
    // The binary upload handler goes into the field the injector calls fieldAPIHandler, and the S3
    // upload and S3 metadata extraction handlers follow it.
    MeshLocalClientImpl_MembersInjector.injectFieldAPIHandler(instance, fieldAPIHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectS3fieldAPIHandler(instance, s3fieldAPIHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectS3BinaryMetadataExtractionHandler(instance, s3BinaryMetadataExtractionHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectWebrootHandler(instance, webrootHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectWebrootFieldHandler(instance, webrootFieldHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectAdminHandler(instance, adminHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectAdminIndexHandler(instance, adminIndexHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectAuthRestHandler(instance, authRestHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectUtilityHandler(instance, utilityHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectBranchCrudHandler(instance, branchCrudHandlerProvider.get());
    MeshLocalClientImpl_MembersInjector.injectPluginHandler(instance, pluginHandlerProvider.get());
    // Vert.x and the bootstrap initializer are injected only after every handler is in place.
    MeshLocalClientImpl_MembersInjector.injectVertx(instance, vertxProvider.get());
    MeshLocalClientImpl_MembersInjector.injectBoot(instance, bootProvider.get());
    // The client is returned only once all twenty-two injections have completed.
    return instance;
  }

  /**
   * Mirrors the constructor parameter for parameter, and the call below passes them positionally
   * in the same order.
   */
  public static MeshLocalClientImpl_Factory create(
      Provider<UserCrudHandler> userCrudHandlerProvider,
      Provider<RoleCrudHandlerImpl> roleCrudHandlerProvider,
      Provider<GroupCrudHandler> groupCrudHandlerProvider,
      Provider<SchemaCrudHandler> schemaCrudHandlerProvider,
      Provider<MicroschemaCrudHandler> microschemaCrudHandlerProvider,
      Provider<TagCrudHandler> tagCrudHandlerProvider,
      Provider<TagFamilyCrudHandler> tagFamilyCrudHandlerProvider,
      Provider<ProjectCrudHandler> projectCrudHandlerProvider,
      Provider<NodeCrudHandler> nodeCrudHandlerProvider,
      Provider<BinaryUploadHandlerImpl> fieldAPIHandlerProvider,
      Provider<S3BinaryUploadHandlerImpl> s3fieldAPIHandlerProvider,
      Provider<S3BinaryMetadataExtractionHandlerImpl> s3BinaryMetadataExtractionHandlerProvider,
      Provider<WebRootHandler> webrootHandlerProvider,
      Provider<WebRootFieldHandler> webrootFieldHandlerProvider,
      Provider<AdminHandler> adminHandlerProvider,
      Provider<AdminIndexHandler> adminIndexHandlerProvider,
      Provider<AuthenticationRestHandler> authRestHandlerProvider,
      Provider<UtilityHandler> utilityHandlerProvider,
      Provider<BranchCrudHandler> branchCrudHandlerProvider,
      Provider<PluginHandler> pluginHandlerProvider, Provider<Vertx> vertxProvider,
      Provider<BootstrapInitializer> bootProvider) {
    return new MeshLocalClientImpl_Factory(userCrudHandlerProvider, roleCrudHandlerProvider, groupCrudHandlerProvider, schemaCrudHandlerProvider, microschemaCrudHandlerProvider, tagCrudHandlerProvider, tagFamilyCrudHandlerProvider, projectCrudHandlerProvider, nodeCrudHandlerProvider, fieldAPIHandlerProvider, s3fieldAPIHandlerProvider, s3BinaryMetadataExtractionHandlerProvider, webrootHandlerProvider, webrootFieldHandlerProvider, adminHandlerProvider, adminIndexHandlerProvider, authRestHandlerProvider, utilityHandlerProvider, branchCrudHandlerProvider, pluginHandlerProvider, vertxProvider, bootProvider);
  }

  /**
   * Gives a client with no dependencies set, so a direct caller must inject every field itself, as
   * get() does.
   */
  public static MeshLocalClientImpl newInstance() {
    return new MeshLocalClientImpl();
  }
}
