/*
 * Search handler for nodes; it runs on the node index with the node DAO actions.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.search.index.AbstractSearchHandler;
import io.vertx.core.json.JsonObject;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeSearchHandler extends AbstractSearchHandler<HibNode, NodeResponse> {

	@Inject
	public NodeSearchHandler(SearchProvider searchProvider, Database db, NodeIndexHandlerImpl nodeIndexHandler, MeshOptions options, NodeDAOActions actions) {
		super(db, searchProvider, options, nodeIndexHandler, actions);
	}

	@Override
	protected JsonObject query(InternalActionContext ac, JsonObject query) {
		// The posted query goes inside a bool must, and a term filter on project.uuid limits hits
		// to the request's project without affecting scoring; the project uuid is read inside a
		// transaction.
		String project = db.tx(tx -> ac.getProject().getUuid());
		return new JsonObject().put("bool", new JsonObject().put("must", query).put("filter", new JsonObject().put("term", new JsonObject().put("project.uuid", project))));
	}
}
