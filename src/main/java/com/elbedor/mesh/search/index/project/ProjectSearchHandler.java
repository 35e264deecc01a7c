/*
 * Binds the generic search handler to projects. It pairs HibProject entities with ProjectResponse
 * results and passes on the project index handler and the project DAO actions, so that a project
 * search runs against the "project" index.
 */
package com.elbedor.mesh.search.index.project;

import com.elbedor.mesh.core.action.ProjectDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.rest.project.ProjectResponse;
import com.elbedor.mesh.search.index.AbstractSearchHandler;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectSearchHandler extends AbstractSearchHandler<HibProject, ProjectResponse> {

	@Inject
	public ProjectSearchHandler(Database db, SearchProvider searchProvider, ProjectIndexHandlerImpl indexHandler, MeshOptions options, ProjectDAOActions actions) {
		// The superclass takes its arguments in a different order from this constructor.
		super(db, searchProvider, options, indexHandler, actions);
	}
}
