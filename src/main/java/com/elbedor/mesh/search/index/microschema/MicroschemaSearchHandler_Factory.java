/*
 * Supplies MicroschemaSearchHandler objects. get() calls the constructor with five provided
 * dependencies, then injects a SearchWaitUtil into the waitUtil member that AbstractSearchHandler
 * declares. Every provider is asked again on each get(), so this factory itself does no caching;
 * singleton behaviour must come from whatever holds the factory. create() only bundles the six
 * providers, and newInstance() builds without the wait util.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.core.action.MicroschemaDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractSearchHandler_MembersInjector;
import com.elbedor.mesh.util.SearchWaitUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroschemaSearchHandler_Factory implements Factory<MicroschemaSearchHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<SearchProvider> searchProvider;

  private final Provider<MicroschemaContainerIndexHandlerImpl> indexHandlerProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<MicroschemaDAOActions> actionsProvider;

  /**
   * This provider is the only one not passed to the constructor; it is used solely for member
   * injection after construction.
   */
  private final Provider<SearchWaitUtil> waitUtilProvider;

  public MicroschemaSearchHandler_Factory(Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider,
      Provider<MicroschemaContainerIndexHandlerImpl> indexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<MicroschemaDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    this.dbProvider = dbProvider;
    this.searchProvider = searchProvider;
    this.indexHandlerProvider = indexHandlerProvider;
    this.optionsProvider = optionsProvider;
    this.actionsProvider = actionsProvider;
    this.waitUtilProvider = waitUtilProvider;
  }

  @Override
  public MicroschemaSearchHandler get() {
    // The arguments are passed in the constructor's own order (db, searchProvider, indexHandler,
    // options, actions), which differs from the order the superclass receives them.
    MicroschemaSearchHandler instance = newInstance(dbProvider.get(), searchProvider.get(), indexHandlerProvider.get(), optionsProvider.get(), actionsProvider.get());
    // The wait util is set on the finished instance because no constructor parameter exists for
    // it, so it is absent during construction and is set only when creation goes through get().
    AbstractSearchHandler_MembersInjector.injectWaitUtil(instance, waitUtilProvider.get());
    return instance;
  }

  public static MicroschemaSearchHandler_Factory create(Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider,
      Provider<MicroschemaContainerIndexHandlerImpl> indexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<MicroschemaDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    return new MicroschemaSearchHandler_Factory(dbProvider, searchProvider, indexHandlerProvider, optionsProvider, actionsProvider, waitUtilProvider);
  }

  /**
   * Builds without the wait util, so a handler made here has no injected waitUtil unless the
   * caller injects one.
   */
  public static MicroschemaSearchHandler newInstance(Database db, SearchProvider searchProvider,
      MicroschemaContainerIndexHandlerImpl indexHandler, MeshOptions options,
      MicroschemaDAOActions actions) {
    return new MicroschemaSearchHandler(db, searchProvider, indexHandler, options, actions);
  }
}
