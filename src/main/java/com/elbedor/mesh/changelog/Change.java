package com.elbedor.mesh.changelog;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.graphdb.spi.GraphDatabase;
import com.tinkerpop.blueprints.TransactionalGraph;

/**
 * A change transforms the source data during the upgrade process to meet the requirements of the new version.
 * 
 */
public interface Change {

	/**
	 * The unique id of this change.
	 * 
	 * @return
	 */
	String getUuid();

	/**
	 * The name of the change.
	 *
	 * @return
	 */
	String getName();

	/**
	 * Apply the changes.
	 */
	void apply();

	/**
	 * Check if this change was already applied.
	 * 
	 * @return
	 */
	boolean isApplied();

	/**
	 * Get the description of this change.
	 *
	 */
	String getDescription();

	/**
	 * Set the graph which should be used to perform graph operations.
	 * 
	 * @param graph
	 */
	void setGraph(TransactionalGraph graph);

	/**
	 * Return the graph which should be used to perform the graph changes.
	 * 
	 * @return
	 */
	TransactionalGraph getGraph();

	/**
	 * Set the database access reference for this change.
	 * 
	 * @param db
	 */
	void setDb(GraphDatabase db);

	/**
	 * Return the database access reference for this change.
	 * 
	 * @return
	 */
	Database getDb();

	/**
	 * Mark the change as applied.
	 */
	void markAsComplete();

	/**
	 * Set the duration that the change took to be applied.
	 * 
	 * @param duration
	 */
	void setDuration(long duration);

	/**
	 * Return the duration of the changes.
	 * 
	 * @return
	 */
	long getDuration();

	/**
	 * Validate that all data prerequisites for this change are fulfilled.
	 * 
	 * @return
	 */
	boolean validate();

	/**
	 * Return true/false depending on whether the data migration which was performed by this change requires the data to be reindexed.
	 */
	boolean requiresReindex();
}
