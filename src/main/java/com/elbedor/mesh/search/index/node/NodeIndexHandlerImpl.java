/*
 * Index handler for nodes. Its elements are all field containers of all nodes, and each container
 * gets its own document with the id nodeUuid-branchUuid-language. Events carry only the node uuid,
 * so delete searches for documents whose uuid field matches and deletes each by id. Change first
 * deletes all of a node's documents, then stores one for every current container.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractIndexHandler;
import com.elbedor.mesh.search.index.AbstractTransformer;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One document per node, branch and language: the latest field container.
 */
@Singleton
public class NodeIndexHandlerImpl extends AbstractIndexHandler<HibNodeFieldContainer> {

	NodeContainerTransformer transformer;
	NodeContainerMappingProviderImpl mappingProvider;

	@Inject
	public NodeIndexHandlerImpl(SearchProvider searchProvider, Database db, MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetersFactory,
		BucketManager bucketManager) {
		super(searchProvider, db, helper, syncMetersFactory, bucketManager, "node", HibNodeFieldContainer.class);
	}

	@Override
	protected AbstractTransformer<HibNodeFieldContainer> transformer() {
		return transformer;
	}

	@Override
	protected JsonObject mapping() {
		return mappingProvider.getMapping();
	}

	@Override
	protected Map<String, JsonObject> documents(HibNodeFieldContainer container) {
		// For example, node n1 in branch b1 with languages en and de gives the documents n1-b1-en
		// and n1-b1-de.
		return Map.of(container.getNode().getUuid() + "-" + container.getBranchUuid() + "-" + container.getLanguageTag(), transformer.toDocument(container));
	}

	@Override
	protected List<HibNodeFieldContainer> elements(Tx tx) {
		return tx.all(HibNode.class).stream().flatMap(node -> node.getContainers().stream()).collect(Collectors.toList());
	}

	@Override
	protected void onChange(JsonObject event) {
		// Deleting first removes documents of containers that no longer exist, such as a dropped
		// language, which storing alone would leave behind.
		onDelete(event);
		db.tx(tx -> {
			HibNode node = tx.load(HibNode.class, event.getString("uuid"));
			if (node != null) {
				node.getContainers().forEach(c -> documents(c).forEach((id, doc) -> searchProvider.store(getIndexName(), id, doc)));
			}
			return null;
		});
	}

	@Override
	protected void onDelete(JsonObject event) {
		// A term query on uuid matches every branch and language document of the node; setting
		// _source to false returns only ids.
		JsonObject query = new JsonObject().put("query", new JsonObject().put("term", new JsonObject().put("uuid", event.getString("uuid"))))
			.put("size", 10_000).put("_source", false);
		searchProvider.search(getIndexName(), query).getJsonObject("hits").getJsonArray("hits")
			.forEach(hit -> searchProvider.delete(getIndexName(), ((JsonObject) hit).getString("_id")));
	}
}
