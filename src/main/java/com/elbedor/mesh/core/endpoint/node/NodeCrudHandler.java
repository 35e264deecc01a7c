package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeCrudHandler {

	@Inject
	public NodeCrudHandler(Database db, HandlerUtilities utils, MeshOptions options, WriteLock writeLock, NodeDAOActions nodeActions, PageTransformer pageTransformer) {
	}
}
