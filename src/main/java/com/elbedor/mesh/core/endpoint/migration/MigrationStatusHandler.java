package com.elbedor.mesh.core.endpoint.migration;

import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobWarningList;

/**
 * Migration status handler will be used to update elements which are related to a single migration/update cycle.
 * Vertices which are not tied to such a cycle will not be updated by the handler.
 */
public interface MigrationStatusHandler {

	/**
	 * The current action will be marked as done.
	 * 
	 * @return
	 */
	MigrationStatusHandler done();

	/**
	 * The current action will be marked as done.
	 * 
	 * @param warnings
	 * @return
	 */
	MigrationStatusHandler done(JobWarningList warnings);

	/**
	 * The current action will be marked with an error status.
	 * 
	 * @param error
	 * @param message
	 * @return
	 */
	MigrationStatusHandler error(Throwable error, String message);

	/**
	 * Mark the migration as committed.
	 * 
	 * @return
	 */
	MigrationStatusHandler commit();

	/**
	 * Set the corresponding vertex which should be updated by the handler.
	 * 
	 * @param versionEdge
	 */
	void setVersionEdge(HibBranchVersionAssignment versionEdge);

	/**
	 * Set the desired status for the currently assigned element.
	 * 
	 * @param status
	 */
	void setStatus(JobStatus status);

	/**
	 * Set the maximum completion count for the migration status.
	 * 
	 * @param count
	 */
	void setCompletionCount(long count);

	/**
	 * Increase the completion count for the migration status by the given amount.
	 * 
	 * @param counntToAdd
	 */
	void incCompleted(int counntToAdd);

}
