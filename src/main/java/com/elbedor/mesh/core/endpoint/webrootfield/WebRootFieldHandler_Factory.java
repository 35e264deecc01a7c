/*
 * Supplies WebRootFieldHandler objects to Dagger, holding one provider for each of the handler's
 * nine constructor arguments: the database, the web root service, the binary transform, binary
 * download and node CRUD handlers, the bootstrap initializer, the options, the write lock and the
 * handler utilities. Nothing is injected after construction, so get and newInstance differ only in
 * where the arguments come from: get pulls them from the providers, while newInstance takes them
 * directly. The static create method builds the factory from its nine providers.
 */
package com.elbedor.mesh.core.endpoint.webrootfield;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.service.WebRootService;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryDownloadHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryTransformHandler;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebRootFieldHandler_Factory implements Factory<WebRootFieldHandler> {
  private final Provider<Database> databaseProvider;

  private final Provider<WebRootService> webrootServiceProvider;

  private final Provider<BinaryTransformHandler> binaryTransformHandlerProvider;

  private final Provider<BinaryDownloadHandler> binaryDownloadHandlerProvider;

  private final Provider<NodeCrudHandler> nodeCrudHandlerProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<WriteLock> writeLockProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is fetched until get runs.
   */
  public WebRootFieldHandler_Factory(Provider<Database> databaseProvider,
      Provider<WebRootService> webrootServiceProvider,
      Provider<BinaryTransformHandler> binaryTransformHandlerProvider,
      Provider<BinaryDownloadHandler> binaryDownloadHandlerProvider,
      Provider<NodeCrudHandler> nodeCrudHandlerProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<MeshOptions> optionsProvider, Provider<WriteLock> writeLockProvider,
      Provider<HandlerUtilities> utilsProvider) {
    this.databaseProvider = databaseProvider;
    this.webrootServiceProvider = webrootServiceProvider;
    this.binaryTransformHandlerProvider = binaryTransformHandlerProvider;
    this.binaryDownloadHandlerProvider = binaryDownloadHandlerProvider;
    this.nodeCrudHandlerProvider = nodeCrudHandlerProvider;
    this.bootProvider = bootProvider;
    this.optionsProvider = optionsProvider;
    this.writeLockProvider = writeLockProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public WebRootFieldHandler get() {
    // Each call builds a new WebRootFieldHandler and asks each of the nine providers once, in the
    // order of the constructor's parameters, from the database first to the handler utilities
    // last.
    return new WebRootFieldHandler(databaseProvider.get(), webrootServiceProvider.get(), binaryTransformHandlerProvider.get(), binaryDownloadHandlerProvider.get(), nodeCrudHandlerProvider.get(), bootProvider.get(), optionsProvider.get(), writeLockProvider.get(), utilsProvider.get());
  }

  public static WebRootFieldHandler_Factory create(Provider<Database> databaseProvider,
      Provider<WebRootService> webrootServiceProvider,
      Provider<BinaryTransformHandler> binaryTransformHandlerProvider,
      Provider<BinaryDownloadHandler> binaryDownloadHandlerProvider,
      Provider<NodeCrudHandler> nodeCrudHandlerProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<MeshOptions> optionsProvider, Provider<WriteLock> writeLockProvider,
      Provider<HandlerUtilities> utilsProvider) {
    return new WebRootFieldHandler_Factory(databaseProvider, webrootServiceProvider, binaryTransformHandlerProvider, binaryDownloadHandlerProvider, nodeCrudHandlerProvider, bootProvider, optionsProvider, writeLockProvider, utilsProvider);
  }

  /**
   * Runs the constructor directly with the given arguments, with no provider lookups and nothing
   * left to inject afterwards.
   */
  public static WebRootFieldHandler newInstance(Database database,
      WebRootService webrootService, BinaryTransformHandler binaryTransformHandler,
      BinaryDownloadHandler binaryDownloadHandler, NodeCrudHandler nodeCrudHandler,
      BootstrapInitializer boot, MeshOptions options, WriteLock writeLock,
      HandlerUtilities utils) {
    return new WebRootFieldHandler(database, webrootService, binaryTransformHandler, binaryDownloadHandler, nodeCrudHandler, boot, options, writeLock, utils);
  }
}
