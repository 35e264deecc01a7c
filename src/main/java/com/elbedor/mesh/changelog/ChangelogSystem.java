package com.elbedor.mesh.changelog;

/**
 * Runs the low-level changes of the graph layout.
 */
public interface ChangelogSystem {

	/**
	 * Apply each change that is not yet applied; true when one of them asks for a search reindex.
	 */
	boolean applyChanges();

	/**
	 * Mark every change as applied without running it, for a new database.
	 */
	void markAllAsApplied();
}
