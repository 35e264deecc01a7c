package com.elbedor.mesh.changelog.highlevel;

/**
 * Runs the high-level changes that are not yet applied.
 */
public interface HighLevelChangelogSystem {

	/**
	 * True when an applied change asks for a search reindex.
	 */
	boolean apply();
}
