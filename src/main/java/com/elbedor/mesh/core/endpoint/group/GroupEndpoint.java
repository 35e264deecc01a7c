/*
 * Maps the groups routes onto GroupCrudHandler: the collection path lists and creates, and the
 * path with a group UUID reads, updates or deletes that one group.
 */
package com.elbedor.mesh.core.endpoint.group;

import static io.vertx.core.http.HttpMethod.DELETE;
import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;

import javax.inject.Inject;

public class GroupEndpoint extends AbstractInternalEndpoint {

	private final GroupCrudHandler crudHandler;

	@Inject
	public GroupEndpoint(MeshAuthChainImpl chain, GroupCrudHandler crudHandler) {
		super("groups", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	public void registerEndPoints() {
		route(GET, "", crudHandler::handleReadList);
		route(POST, "", crudHandler::handleCreate);
		// The UUID is taken from the path parameter by name, so the name must match the
		// placeholder in the route pattern.
		route(GET, "/:groupUuid", ac -> crudHandler.handleRead(ac, ac.getParameter("groupUuid")));
		route(POST, "/:groupUuid", ac -> crudHandler.handleUpdate(ac, ac.getParameter("groupUuid")));
		route(DELETE, "/:groupUuid", ac -> crudHandler.handleDelete(ac, ac.getParameter("groupUuid")));
	}
}
