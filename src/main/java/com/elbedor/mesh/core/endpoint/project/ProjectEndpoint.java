/*
 * Registers the global projects routes: the standard CRUD set through ProjectCrudHandler, plus a
 * maintenance purge route for one project.
 */
package com.elbedor.mesh.core.endpoint.project;

import static io.vertx.core.http.HttpMethod.DELETE;
import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class ProjectEndpoint extends AbstractInternalEndpoint {
	private final ProjectCrudHandler crudHandler;

	@Inject
	public ProjectEndpoint(MeshAuthChainImpl chain, ProjectCrudHandler crudHandler) {
		super("projects", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	public void registerEndPoints() {
		route(GET, "", crudHandler::handleReadList);
		route(POST, "", crudHandler::handleCreate);
		route(GET, "/:projectUuid", ac -> crudHandler.handleRead(ac, ac.getParameter("projectUuid")));
		// POST on a project UUID updates the project, while POST on the purge subpath runs the
		// purge instead.
		route(POST, "/:projectUuid", ac -> crudHandler.handleUpdate(ac, ac.getParameter("projectUuid")));
		route(DELETE, "/:projectUuid", ac -> crudHandler.handleDelete(ac, ac.getParameter("projectUuid")));
		route(POST, "/:projectUuid/maintenance/purge", ac -> crudHandler.handlePurge(ac, ac.getParameter("projectUuid")));
	}
}
