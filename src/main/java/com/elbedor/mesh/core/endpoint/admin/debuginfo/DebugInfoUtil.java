/*
 * Dumps the whole graph of a transaction as a JSON array, with one object per vertex.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo;

import com.elbedor.mesh.core.db.Tx;
import com.tinkerpop.blueprints.Direction;
import com.tinkerpop.blueprints.Edge;
import com.tinkerpop.blueprints.Vertex;
import com.tinkerpop.blueprints.impls.orient.OrientVertex;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DebugInfoUtil {

	@Inject
	public DebugInfoUtil() {
	}

	/**
	 * Every vertex with its id, class, properties and outgoing edges as [label, target id].
	 */
	public JsonArray dumpGraph(Tx tx) {
		JsonArray vertices = new JsonArray();
		for (Vertex v : tx.getGraph().getVertices()) {
			// The cast expects OrientDB vertices; any other vertex type throws ClassCastException.
			JsonObject json = new JsonObject().put("@rid", v.getId().toString()).put("@class", ((OrientVertex) v).getLabel());
			// Properties are put after @rid and @class, so a property with either name replaces
			// them, and @out is set last over any property of that name.
			v.getPropertyKeys().forEach(key -> json.put(key, v.getProperty(key)));
			JsonArray out = new JsonArray();
			for (Edge e : v.getEdges(Direction.OUT)) {
				// Only outgoing edges are listed, so each edge appears once, under its source
				// vertex.
				out.add(new JsonArray().add(e.getLabel()).add(e.getVertex(Direction.IN).getId().toString()));
			}
			vertices.add(json.put("@out", out));
		}
		return vertices;
	}
}
