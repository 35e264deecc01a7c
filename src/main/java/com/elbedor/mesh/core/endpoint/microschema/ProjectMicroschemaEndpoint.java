/*
 * Registers the project-scoped microschemas routes under the same base name as the global ones; as
 * a project endpoint, the request's project decides which project is listed, assigned to or
 * unassigned from.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import static io.vertx.core.http.HttpMethod.DELETE;
import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class ProjectMicroschemaEndpoint extends AbstractInternalEndpoint {
	private final MicroschemaCrudHandler crudHandler;

	@Inject
	public ProjectMicroschemaEndpoint(MeshAuthChainImpl chain, BootstrapInitializer boot, MicroschemaCrudHandler crudHandler) {
		super("microschemas", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	protected boolean isProjectEndpoint() {
		return true;
	}

	@Override
	public void registerEndPoints() {
		route(GET, "", crudHandler::handleReadProjectList);
		// POST on a UUID links the microschema to the project instead of updating it, and DELETE
		// unlinks it without deleting the microschema.
		route(POST, "/:microschemaUuid", ac -> crudHandler.handleAssign(ac, ac.getParameter("microschemaUuid")));
		route(DELETE, "/:microschemaUuid", ac -> crudHandler.handleUnassign(ac, ac.getParameter("microschemaUuid")));
	}
}
