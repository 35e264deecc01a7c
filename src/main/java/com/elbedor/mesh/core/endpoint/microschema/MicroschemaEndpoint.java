/*
 * Registers the global microschemas routes: list, create, read, update and delete through the
 * inherited CRUD path, plus a diff route handled by MicroschemaCrudHandler.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import static io.vertx.core.http.HttpMethod.DELETE;
import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class MicroschemaEndpoint extends AbstractInternalEndpoint {
	private final MicroschemaCrudHandler crudHandler;

	@Inject
	public MicroschemaEndpoint(MeshAuthChainImpl chain, MicroschemaCrudHandler crudHandler) {
		super("microschemas", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	public void registerEndPoints() {
		route(GET, "", crudHandler::handleReadList);
		route(POST, "", crudHandler::handleCreate);
		// Each per-item route reads the UUID from the microschemaUuid placeholder.
		route(GET, "/:microschemaUuid", ac -> crudHandler.handleRead(ac, ac.getParameter("microschemaUuid")));
		route(POST, "/:microschemaUuid", ac -> crudHandler.handleUpdate(ac, ac.getParameter("microschemaUuid")));
		route(DELETE, "/:microschemaUuid", ac -> crudHandler.handleDelete(ac, ac.getParameter("microschemaUuid")));
		// Diff is a POST because the model to compare against the stored latest version travels in
		// the request body.
		route(POST, "/:microschemaUuid/diff", ac -> crudHandler.handleDiff(ac, ac.getParameter("microschemaUuid")));
	}
}
