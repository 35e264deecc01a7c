/*
 * Constructs NodeCrudHandler instances from six providers: the database, handler utilities, mesh
 * options, a WriteLock, node DAO actions and a page transformer. get() resolves all six in field
 * order and passes them straight to the constructor, with no lazy wrapping and no member
 * injection, so every dependency must be resolvable at the moment the handler is requested. As in
 * the other factories here, create keeps providers while newInstance takes resolved values.
 */
package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeCrudHandler_Factory implements Factory<NodeCrudHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  private final Provider<MeshOptions> optionsProvider;

  /**
   * Same WriteLock type that BinaryUploadHandlerImpl_Factory takes; locking is shared between the
   * two handlers only if both providers yield one object.
   */
  private final Provider<WriteLock> writeLockProvider;

  private final Provider<NodeDAOActions> nodeActionsProvider;

  private final Provider<PageTransformer> pageTransformerProvider;

  public NodeCrudHandler_Factory(Provider<Database> dbProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<MeshOptions> optionsProvider,
      Provider<WriteLock> writeLockProvider, Provider<NodeDAOActions> nodeActionsProvider,
      Provider<PageTransformer> pageTransformerProvider) {
    this.dbProvider = dbProvider;
    this.utilsProvider = utilsProvider;
    this.optionsProvider = optionsProvider;
    this.writeLockProvider = writeLockProvider;
    this.nodeActionsProvider = nodeActionsProvider;
    this.pageTransformerProvider = pageTransformerProvider;
  }

  @Override
  public NodeCrudHandler get() {
    // Provider calls run left to right, following Java's argument evaluation order, so if an
    // earlier provider throws, the later ones are never read and no handler is built.
    return new NodeCrudHandler(dbProvider.get(), utilsProvider.get(), optionsProvider.get(),
        writeLockProvider.get(), nodeActionsProvider.get(), pageTransformerProvider.get());
  }

  public static NodeCrudHandler_Factory create(Provider<Database> dbProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<MeshOptions> optionsProvider,
      Provider<WriteLock> writeLockProvider, Provider<NodeDAOActions> nodeActionsProvider,
      Provider<PageTransformer> pageTransformerProvider) {
    return new NodeCrudHandler_Factory(dbProvider, utilsProvider, optionsProvider, writeLockProvider, nodeActionsProvider, pageTransformerProvider);
  }

  public static NodeCrudHandler newInstance(Database db, HandlerUtilities utils,
      MeshOptions options, WriteLock writeLock, NodeDAOActions nodeActions, PageTransformer pageTransformer) {
    return new NodeCrudHandler(db, utils, options, writeLock, nodeActions, pageTransformer);
  }
}
