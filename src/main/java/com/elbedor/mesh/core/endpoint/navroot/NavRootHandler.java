/*
 * Builds a navigation tree: it resolves the node at the wildcard path through WebRootService, then
 * recurses through the children, transforming each node to its REST form within the same read
 * transaction.
 */
package com.elbedor.mesh.core.endpoint.navroot;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.service.WebRootService;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NavRootHandler {
	private final WebRootService webRootService;
	private final HandlerUtilities utils;

	@Inject
	public NavRootHandler(WebRootService webRootService, HandlerUtilities utils) {
		this.webRootService = webRootService;
		this.utils = utils;
	}

	/**
	 * The node at the path with its children down to ?maxDepth= (default 10): {uuid, node, children}.
	 */
	public void handleGetPath(InternalActionContext ac, NodeDAOActions actions) {
		String depth = ac.getParameter("maxDepth");
		// A missing maxDepth means 10, and a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		utils.syncTx(ac, tx -> navigation(tx, ac, actions, webRootService.findNode(ac, ac.getParameter("*")), depth == null ? 10 : Integer.parseInt(depth)), 200);
	}

	private JsonObject navigation(Tx tx, InternalActionContext ac, NodeDAOActions actions, HibNode node, int depth) {
		JsonObject navigation = new JsonObject().put("uuid", node.getUuid()).put("node", JsonObject.mapFrom(actions.transformToRestSync(tx, node, ac)));
		// With maxDepth 1 the root gets children and each child stops without a children key;
		// depth 0 or a node that is not a container also omits the key, while a container without
		// children gets an empty array.
		if (depth > 0 && node.isContainer()) {
			navigation.put("children", new JsonArray(node.getChildren().stream().map(c -> navigation(tx, ac, actions, c, depth - 1)).collect(Collectors.toList())));
		}
		return navigation;
	}
}
