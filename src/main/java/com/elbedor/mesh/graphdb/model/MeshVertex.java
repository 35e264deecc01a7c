/*
 * Backs every element with one Blueprints vertex: properties are read and written on it directly,
 * and edges are followed by wrapping the neighbours through the current Tx. Equality and hashing
 * use the vertex id, so two wrappers of the same vertex are equal whatever their class.
 */
package com.elbedor.mesh.graphdb.model;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;
import com.tinkerpop.blueprints.Direction;
import com.tinkerpop.blueprints.Edge;
import com.tinkerpop.blueprints.Vertex;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Vertex-backed base of every element type.
 */
public abstract class MeshVertex implements HibBaseElement {

	private final Vertex vertex;

	protected MeshVertex(Vertex vertex) {
		this.vertex = vertex;
	}

	public Vertex getVertex() {
		return vertex;
	}

	@Override
	public String getUuid() {
		return vertex.getProperty("uuid");
	}

	@Override
	public String getElementVersion() {
		return vertex.getProperty("elementVersion");
	}

	@Override
	public Integer getBucketId() {
		return vertex.getProperty("bucketId");
	}

	@Override
	public <T> T property(String key) {
		return vertex.getProperty(key);
	}

	@Override
	public void property(String key, Object value) {
		// Null removes the property, so a later read returns null as if it had never been set.
		if (value == null) {
			vertex.removeProperty(key);
		} else {
			vertex.setProperty(key, value);
		}
	}

	@Override
	public <N extends HibBaseElement> N out(String label, Class<N> type) {
		// Returns the first match in the order the graph yields edges, or null when nothing
		// matches the type.
		List<N> list = outAll(label, type);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public <N extends HibBaseElement> List<N> outAll(String label, Class<N> type) {
		return adjacent(Direction.OUT, label, type);
	}

	@Override
	public <N extends HibBaseElement> List<N> inAll(String label, Class<N> type) {
		return adjacent(Direction.IN, label, type);
	}

	private <N extends HibBaseElement> List<N> adjacent(Direction direction, String label, Class<N> type) {
		List<N> result = new ArrayList<>();
		for (Vertex v : vertex.getVertices(direction, label)) {
			// Needs a current Tx; neighbours whose wrapper is not of the requested type are
			// skipped, not reported.
			HibBaseElement element = Tx.get().wrap(v);
			if (type.isInstance(element)) {
				result.add(type.cast(element));
			}
		}
		return result;
	}

	@Override
	public void addOut(String label, HibBaseElement target) {
		// Targets must be MeshVertex instances; repeated calls add parallel edges, which removeOut
		// then deletes together.
		vertex.addEdge(label, ((MeshVertex) target).vertex);
	}

	@Override
	public void removeOut(String label, HibBaseElement target) {
		Object targetId = ((MeshVertex) target).vertex.getId();
		for (Edge edge : vertex.getEdges(Direction.OUT, label)) {
			if (edge.getVertex(Direction.IN).getId().equals(targetId)) {
				edge.remove();
			}
		}
	}

	@Override
	public void touch(HibUser editor) {
		// Every touch sets a new random version and the current time in milliseconds; a null
		// editor leaves the EDITOR edge as it was.
		vertex.setProperty("elementVersion", UUID.randomUUID().toString());
		vertex.setProperty("edited", System.currentTimeMillis());
		if (editor != null) {
			setOut("EDITOR", editor);
		}
	}

	@Override
	public void remove() {
		vertex.remove();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MeshVertex && ((MeshVertex) obj).vertex.getId().equals(vertex.getId());
	}

	@Override
	public int hashCode() {
		return vertex.getId().hashCode();
	}
}
