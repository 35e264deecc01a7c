/*
 * Node CRUD handler on the shared path that also exposes its node actions to other code and serves
 * a node's children.
 */
package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeCrudHandler extends AbstractCrudHandler<HibNode, NodeResponse> {
	private final PageTransformer pageTransformer;

	@Inject
	public NodeCrudHandler(Database db, HandlerUtilities utils, MeshOptions options, WriteLock writeLock, NodeDAOActions nodeActions, PageTransformer pageTransformer) {
		super(utils, nodeActions);
		this.pageTransformer = pageTransformer;
	}

	public NodeDAOActions actions() {
		// The cast holds because the constructor only ever passes NodeDAOActions to the base
		// class.
		return (NodeDAOActions) actions;
	}

	public void handleReadChildren(InternalActionContext ac, String uuid) {
		// The parent is loaded and every child is transformed in the same read transaction, and
		// PageTransformer shapes the child collection into the response using the request context.
		utils.syncTx(ac, tx -> pageTransformer.transform(utils.load(tx, ac, uuid, actions).getChildren(), ac, n -> actions.transformToRestSync(tx, n, ac)), 200);
	}
}
