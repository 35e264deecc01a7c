/*
 * Builds ProjectSearchHandler objects for dependency injection. get() resolves five providers,
 * including the project index handler, and passes their values to the handler's constructor
 * through newInstance(). It then sets the wait utility on the finished object through the member
 * injector of the AbstractSearchHandler base class, because the search handler inherits that
 * field.
 */
package com.elbedor.mesh.search.index.project;

import com.elbedor.mesh.core.action.ProjectDAOActions;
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
public final class ProjectSearchHandler_Factory implements Factory<ProjectSearchHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<SearchProvider> searchProvider;

  // The search handler receives a ProjectIndexHandlerImpl from this provider, which may itself
  // come from ProjectIndexHandlerImpl_Factory.
  private final Provider<ProjectIndexHandlerImpl> indexHandlerProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<ProjectDAOActions> actionsProvider;

  private final Provider<SearchWaitUtil> waitUtilProvider;

  // Only stores the six providers; none is resolved until get() runs.
  public ProjectSearchHandler_Factory(Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider, Provider<ProjectIndexHandlerImpl> indexHandlerProvider,
      Provider<MeshOptions> optionsProvider, Provider<ProjectDAOActions> actionsProvider,
      Provider<SearchWaitUtil> waitUtilProvider) {
    this.dbProvider = dbProvider;
    this.searchProvider = searchProvider;
    this.indexHandlerProvider = indexHandlerProvider;
    this.optionsProvider = optionsProvider;
    this.actionsProvider = actionsProvider;
    this.waitUtilProvider = waitUtilProvider;
  }

  @Override
  public ProjectSearchHandler get() {
    // The database comes first here, while the index handler factory takes the search provider
    // first. The order must match the ProjectSearchHandler constructor.
    ProjectSearchHandler instance = newInstance(dbProvider.get(), searchProvider.get(), indexHandlerProvider.get(), optionsProvider.get(), actionsProvider.get());
    // Runs after construction, so the wait utility is unset while the constructor executes.
    AbstractSearchHandler_MembersInjector.injectWaitUtil(instance, waitUtilProvider.get());
    return instance;
  }

  public static ProjectSearchHandler_Factory create(Provider<Database> dbProvider,
      Provider<SearchProvider> searchProvider,
      Provider<ProjectIndexHandlerImpl> indexHandlerProvider, Provider<MeshOptions> optionsProvider,
      Provider<ProjectDAOActions> actionsProvider, Provider<SearchWaitUtil> waitUtilProvider) {
    return new ProjectSearchHandler_Factory(dbProvider, searchProvider, indexHandlerProvider, optionsProvider, actionsProvider, waitUtilProvider);
  }

  // Covers only the five constructor values and leaves the inherited wait utility unset.
  public static ProjectSearchHandler newInstance(Database db, SearchProvider searchProvider,
      ProjectIndexHandlerImpl indexHandler, MeshOptions options, ProjectDAOActions actions) {
    return new ProjectSearchHandler(db, searchProvider, indexHandler, options, actions);
  }
}
