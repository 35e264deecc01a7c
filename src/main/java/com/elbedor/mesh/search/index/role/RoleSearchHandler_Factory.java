/*
 * Builds RoleSearchHandler objects for dependency injection. get() resolves the database, search
 * provider, role index handler, options and role DAO actions, and passes them to the constructor
 * via newInstance(). It then sets the wait utility through AbstractSearchHandler_MembersInjector,
 * because that field belongs to the base search handler.
 */
package com.elbedor.mesh.search.index.role;

import com.elbedor.mesh.core.action.RoleDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractSearchHandler_MembersInjector;
import com.elbedor.mesh.util.SearchWaitUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoleSearchHandler_Factory implements Factory<RoleSearchHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<SearchProvider> searchProvider;

  // Supplies the RoleIndexHandlerImpl that the search handler holds, which may itself be built by
  // RoleIndexHandlerImpl_Factory.
  private final Provider<RoleIndexHandlerImpl> indexHandlerProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<RoleDAOActions> actionsProvider;

  private final Provider<SearchWaitUtil> waitUtilProvider;

  // Only stores the providers; resolution is deferred to get().
  public RoleSearchHandler_Factory(Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider, Provider<RoleIndexHandlerImpl> indexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<RoleDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    this.dbProvider = dbProvider;
    this.searchProvider = searchProvider;
    this.indexHandlerProvider = indexHandlerProvider;
    this.optionsProvider = optionsProvider;
    this.actionsProvider = actionsProvider;
    this.waitUtilProvider = waitUtilProvider;
  }

  @Override
  public RoleSearchHandler get() {
    // Argument order here, database then search provider, must match the RoleSearchHandler
    // constructor.
    RoleSearchHandler instance = newInstance(dbProvider.get(), searchProvider.get(), indexHandlerProvider.get(), optionsProvider.get(), actionsProvider.get());
    // Injected after the constructor returns, so the wait utility is unset during construction.
    AbstractSearchHandler_MembersInjector.injectWaitUtil(instance, waitUtilProvider.get());
    return instance;
  }

  public static RoleSearchHandler_Factory create(Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider, Provider<RoleIndexHandlerImpl> indexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<RoleDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    return new RoleSearchHandler_Factory(dbProvider, searchProvider, indexHandlerProvider, optionsProvider, actionsProvider, waitUtilProvider);
  }

  // Fills only the five constructor parameters and leaves the inherited wait utility unset.
  public static RoleSearchHandler newInstance(Database db, SearchProvider searchProvider,
      RoleIndexHandlerImpl indexHandler, MeshOptions options, RoleDAOActions actions) {
    return new RoleSearchHandler(db, searchProvider, indexHandler, options, actions);
  }
}
