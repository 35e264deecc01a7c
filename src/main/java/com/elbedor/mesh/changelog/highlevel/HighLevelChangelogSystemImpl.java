/*
 * Runs each change from the injected list in its own db.tx. It checks for the Changelog marker and
 * writes it inside that same callback, so a change and its marker go together. The uuid key is the
 * same one AbstractChange's markers use.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.core.db.Database;
import com.tinkerpop.blueprints.Vertex;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Applies each change of the list once, marking it with a Changelog vertex in the same transaction.
 */
@Singleton
public class HighLevelChangelogSystemImpl implements HighLevelChangelogSystem {

	private final Database db;
	private final HighLevelChangesList highLevelChangesList;

	@Inject
	public HighLevelChangelogSystemImpl(Database db, HighLevelChangesList highLevelChangesList) {
		this.db = db;
		this.highLevelChangesList = highLevelChangesList;
	}

	@Override
	public boolean apply() {
		boolean reindex = false;
		for (HighLevelChange change : highLevelChangesList.getList()) {
			// |= on booleans does not short-circuit, so every change runs even after one has asked
			// for a reindex.
			reindex |= db.tx(tx -> {
				// Changes that were already applied return false here and so never force a reindex
				// again.
				if (tx.getGraph().getVertices("changeUuid", change.getUuid()).iterator().hasNext()) {
					return false;
				}
				change.apply();
				Vertex marker = tx.getGraph().addVertex("class:Changelog");
				marker.setProperty("changeUuid", change.getUuid());
				marker.setProperty("name", change.getName());
				return change.requiresReindex();
			});
		}
		return reindex;
	}
}
