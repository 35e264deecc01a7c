/*
 * Supplies NodeSearchHandler objects. get() builds the handler from the search provider, database,
 * node index handler, options and node DAO actions, then injects a SearchWaitUtil into the member
 * declared on AbstractSearchHandler. The parameter order puts the search provider before the
 * database, the reverse of the microschema search handler factory. create() bundles the providers,
 * and newInstance() constructs without the wait util.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractSearchHandler_MembersInjector;
import com.elbedor.mesh.util.SearchWaitUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeSearchHandler_Factory implements Factory<NodeSearchHandler> {
  private final Provider<SearchProvider> searchProvider;

  private final Provider<Database> dbProvider;

  private final Provider<NodeIndexHandlerImpl> nodeIndexHandlerProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<NodeDAOActions> actionsProvider;

  /**
   * This provider is used only for the post-construction wait util injection.
   */
  private final Provider<SearchWaitUtil> waitUtilProvider;

  public NodeSearchHandler_Factory(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<NodeIndexHandlerImpl> nodeIndexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<NodeDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    this.searchProvider = searchProvider;
    this.dbProvider = dbProvider;
    this.nodeIndexHandlerProvider = nodeIndexHandlerProvider;
    this.optionsProvider = optionsProvider;
    this.actionsProvider = actionsProvider;
    this.waitUtilProvider = waitUtilProvider;
  }

  @Override
  public NodeSearchHandler get() {
    // Each call asks every provider again, so this factory does not cache handlers across get()
    // calls.
    NodeSearchHandler instance = newInstance(searchProvider.get(), dbProvider.get(), nodeIndexHandlerProvider.get(), optionsProvider.get(), actionsProvider.get());
    // The wait util is injected after construction because no constructor parameter exists for it.
    AbstractSearchHandler_MembersInjector.injectWaitUtil(instance, waitUtilProvider.get());
    return instance;
  }

  public static NodeSearchHandler_Factory create(Provider<SearchProvider> searchProvider,
      Provider<Database> dbProvider, Provider<NodeIndexHandlerImpl> nodeIndexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<NodeDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    return new NodeSearchHandler_Factory(searchProvider, dbProvider, nodeIndexHandlerProvider, optionsProvider, actionsProvider, waitUtilProvider);
  }

  /**
   * Constructor injection only; the returned handler has no waitUtil from this method.
   */
  public static NodeSearchHandler newInstance(SearchProvider searchProvider, Database db,
      NodeIndexHandlerImpl nodeIndexHandler, MeshOptions options, NodeDAOActions actions) {
    return new NodeSearchHandler(searchProvider, db, nodeIndexHandler, options, actions);
  }
}
