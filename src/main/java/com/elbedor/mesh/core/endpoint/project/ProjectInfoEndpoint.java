/*
 * Registers a single project-scoped GET on the project's own base path, which reads the project of
 * the request.
 */
package com.elbedor.mesh.core.endpoint.project;

import static io.vertx.core.http.HttpMethod.GET;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class ProjectInfoEndpoint extends AbstractInternalEndpoint {
	private final ProjectCrudHandler crudHandler;

	@Inject
	public ProjectInfoEndpoint(MeshAuthChainImpl chain, ProjectCrudHandler crudHandler) {
		super("", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	protected boolean isProjectEndpoint() {
		return true;
	}

	@Override
	public void registerEndPoints() {
		// The project name from the context is passed in the UUID slot of handleRead.
		route(GET, "", ac -> crudHandler.handleRead(ac, ac.getProjectName()));
	}
}
