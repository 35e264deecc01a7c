/*
 * Opens the OrientDB database at startup. A fresh, empty database has every changelog entry marked
 * as applied, while an existing one has its pending changes applied.
 */
package com.elbedor.mesh.cli;

import com.elbedor.mesh.changelog.ChangelogSystem;
import com.elbedor.mesh.graphdb.OrientDBDatabase;

/**
 * The start over OrientDB: opens the database and runs the low-level changelog.
 */
public class OrientDBBootstrapInitializerImpl extends AbstractBootstrapInitializer {

	ChangelogSystem changelogSystem;
	OrientDBDatabase db;

	@Override
	protected boolean initDatabase() {
		db.open();
		boolean empty = db.isEmpty();
		if (empty) {
			changelogSystem.markAllAsApplied();
		} else {
			// The result of applying the changes is kept in the inherited reindex field.
			reindex = changelogSystem.applyChanges();
		}
		// Answers whether the database was empty when it was opened.
		return empty;
	}
}
