/*
 * Base for low-level changes that decides whether a change has run by looking for a Changelog
 * vertex whose changeUuid equals the change's uuid. ChangelogSystemImpl sets the graph and
 * database first. It then calls isApplied, validate, apply and markAsComplete on that same graph,
 * so the marker commits together with the change's own writes.
 */
package com.elbedor.mesh.changelog;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.graphdb.spi.GraphDatabase;
import com.tinkerpop.blueprints.TransactionalGraph;
import com.tinkerpop.blueprints.Vertex;

/**
 * A change whose applied state is kept as a Changelog vertex.
 */
public abstract class AbstractChange implements Change {

	private TransactionalGraph graph;
	private GraphDatabase db;
	private long duration;

	@Override
	public boolean isApplied() {
		// Needs setGraph first. The high-level changelog uses the same changeUuid key, so uuids
		// must differ across both lists.
		return graph.getVertices("changeUuid", getUuid()).iterator().hasNext();
	}

	@Override
	public void markAsComplete() {
		Vertex marker = graph.addVertex("class:Changelog");
		marker.setProperty("changeUuid", getUuid());
		marker.setProperty("name", getName());
		// Duration is whatever setDuration stored last, or 0 when the change is only marked as
		// applied; applied is the wall-clock time in milliseconds.
		marker.setProperty("duration", duration);
		marker.setProperty("applied", System.currentTimeMillis());
	}

	@Override
	public void setGraph(TransactionalGraph graph) {
		this.graph = graph;
	}

	@Override
	public TransactionalGraph getGraph() {
		return graph;
	}

	@Override
	public void setDb(GraphDatabase db) {
		this.db = db;
	}

	@Override
	public Database getDb() {
		return db;
	}

	@Override
	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public boolean requiresReindex() {
		return false;
	}
}
