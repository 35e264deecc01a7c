/*
 * Walks the low-level changes in list order and gives each one a fresh raw graph transaction in
 * which it is checked, applied and marked. markAllAsApplied instead writes markers for all changes
 * in one transaction. The first failing change stops the run and leaves earlier ones committed.
 */
package com.elbedor.mesh.changelog;

import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.graphdb.spi.GraphDatabase;
import com.tinkerpop.blueprints.TransactionalGraph;

import java.util.List;

import javax.inject.Inject;

/**
 * Applies the changes of {@link ChangesList}, each once, in its own transaction.
 */
public class ChangelogSystemImpl implements ChangelogSystem {

	private final GraphDatabase db;

	@Inject
	public ChangelogSystemImpl(GraphDatabase db, MeshOptions options) {
		this.db = db;
	}

	@Override
	public boolean applyChanges() {
		return applyChanges(ChangesList.getList());
	}

	public boolean applyChanges(List<Change> changes) {
		boolean reindex = false;
		for (Change change : changes) {
			// A new transaction per change means a failure rolls back only that change; the
			// finally block closes it even on the continue below.
			TransactionalGraph graph = db.rawTx();
			try {
				change.setGraph(graph);
				change.setDb(db);
				if (change.isApplied()) {
					continue;
				}
				if (!change.validate()) {
					// Thrown inside the try, so the graph is rolled back and later changes are not
					// attempted.
					throw new IllegalStateException("Change " + change.getName() + " (" + change.getUuid() + ") is not valid");
				}
				long start = System.currentTimeMillis();
				change.apply();
				// Milliseconds spent in apply, which markAsComplete stores on the marker.
				change.setDuration(System.currentTimeMillis() - start);
				change.markAsComplete();
				graph.commit();
				// Or-ed after commit, so one change that needs a reindex makes the whole run
				// return true.
				reindex |= change.requiresReindex();
			} catch (RuntimeException e) {
				graph.rollback();
				throw e;
			} finally {
				graph.shutdown();
			}
		}
		return reindex;
	}

	@Override
	public void markAllAsApplied() {
		markAllAsApplied(ChangesList.getList());
	}

	public void markAllAsApplied(List<Change> changes) {
		TransactionalGraph graph = db.rawTx();
		try {
			// There is no isApplied check here, so each call adds one marker per change.
			for (Change change : changes) {
				change.setGraph(graph);
				change.markAsComplete();
			}
			graph.commit();
		} finally {
			graph.shutdown();
		}
	}
}
