/*
 * Wraps one OrientDB graph as a transaction that creates, loads and lists typed elements, turning
 * each vertex into its element through ElementTypes by the vertex label. The constructor points
 * CURRENT at the new transaction and close points it back at the outer one, so transactions must
 * be closed in the reverse order of opening. Only the outermost transaction, whose outer is null,
 * commits or rolls back and shuts the graph. An inner one shares the graph, and its success flag
 * is never read.
 */
package com.elbedor.mesh.graphdb.tx;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.graphdb.model.ElementTypes;
import com.tinkerpop.blueprints.TransactionalGraph;
import com.tinkerpop.blueprints.Vertex;
import com.tinkerpop.blueprints.impls.orient.OrientGraph;
import com.tinkerpop.blueprints.impls.orient.OrientVertex;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A transaction over one OrientDB graph. A nested transaction shares the graph of the outer one and leaves the commit to it.
 */
public class OrientDBTx implements Tx {

	private final OrientGraph graph;
	private final Tx outer;
	/**
	 * False until success() is called, so closing without calling success() rolls back.
	 */
	private boolean success;

	public OrientDBTx(OrientGraph graph, Tx outer) {
		this.graph = graph;
		this.outer = outer;
		CURRENT.set(this);
	}

	@Override
	public TransactionalGraph getGraph() {
		return graph;
	}

	@Override
	public void success() {
		success = true;
	}

	@Override
	public void failure() {
		success = false;
	}

	@Override
	public <T extends HibBaseElement> T create(Class<T> type) {
		Vertex v = graph.addVertex("class:" + ElementTypes.className(type));
		long now = System.currentTimeMillis();
		// The uuid is a random UUID with its dashes removed, 32 hex digits, while elementVersion
		// keeps the dashes.
		v.setProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
		v.setProperty("elementVersion", UUID.randomUUID().toString());
		v.setProperty("bucketId", ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE));
		v.setProperty("created", now);
		v.setProperty("edited", now);
		return wrap(v);
	}

	@Override
	public <T extends HibBaseElement> T load(Class<T> type, String uuid) {
		// Only the first vertex with the uuid is looked at; if it wraps to another type the result
		// is null, and no further vertex is tried.
		for (Vertex v : graph.getVertices(ElementTypes.BASE + ".uuid", uuid)) {
			HibBaseElement element = wrap(v);
			return type.isInstance(element) ? type.cast(element) : null;
		}
		return null;
	}

	@Override
	public <T extends HibBaseElement> List<T> all(Class<T> type) {
		return collect(type, graph.getVerticesOfClass(ElementTypes.className(type)));
	}

	@Override
	public <T extends HibBaseElement> List<T> findBy(Class<T> type, String key, Object value) {
		return collect(type, graph.getVertices(ElementTypes.className(type), new String[] { key }, new Object[] { value }));
	}

	private <T extends HibBaseElement> List<T> collect(Class<T> type, Iterable<Vertex> vertices) {
		List<T> result = new ArrayList<>();
		for (Vertex v : vertices) {
			HibBaseElement element = wrap(v);
			if (type.isInstance(element)) {
				result.add(type.cast(element));
			}
		}
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends HibBaseElement> T wrap(Vertex vertex) {
		// The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
		// uses the result.
		return (T) ElementTypes.TYPES.get(((OrientVertex) vertex).getLabel()).wrapper().apply(vertex);
	}

	@Override
	public void close() {
		// CURRENT is restored before the commit, so it is back at the outer transaction even when
		// the commit throws; the finally shuts the graph after a failed commit or rollback too.
		CURRENT.set(outer);
		if (outer != null) {
			return;
		}
		try {
			if (success) {
				graph.commit();
			} else {
				graph.rollback();
			}
		} finally {
			graph.shutdown();
		}
	}
}
