/*
 * Tracks one migration job: the status and counters live in memory, and every status change is
 * written in its own transaction to the job and to each branch version assignment that carries the
 * job's UUID.
 */
package com.elbedor.mesh.core.endpoint.migration;

import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobWarningList;

import java.util.function.Consumer;

/**
 * Writes the status of one job, and of the version assignments that name it, each change in a transaction of its own.
 */
public class MigrationStatusHandlerImpl implements MigrationStatusHandler {

	private final Database db;
	private final String jobUuid;
	private JobStatus status = JobStatus.queued;
	/**
	 * The counters change only in memory and are stored on the next update; for example,
	 * setCompletionCount(50) followed by two incCompleted(10) calls is stored as 50 and 20 only
	 * once commit or a status change follows.
	 */
	private long completionCount;
	private long completed;

	public MigrationStatusHandlerImpl(Database db, String jobUuid) {
		this.db = db;
		this.jobUuid = jobUuid;
	}

	@Override
	public MigrationStatusHandler done() {
		return done(new JobWarningList());
	}

	@Override
	public MigrationStatusHandler done(JobWarningList warnings) {
		// The warnings are stored as encoded text, and done() with no argument stores an empty
		// list.
		return update(JobStatus.completed, job -> job.property("warnings", warnings.getWarnings().encode()));
	}

	@Override
	public MigrationStatusHandler error(Throwable error, String message) {
		return update(JobStatus.failed, job -> {
			job.property("errorMessage", message);
			job.property("errorDetail", error.toString());
		});
	}

	@Override
	public MigrationStatusHandler commit() {
		// Rewrites the current status unchanged, so that the counters collected since the last
		// write are persisted.
		return update(status, job -> {
		});
	}

	@Override
	public void setVersionEdge(HibBranchVersionAssignment versionEdge) {
		// Only tags the assignment; its migration status is set by later updates, so this must be
		// called before the status changes it should follow.
		versionEdge.setJobUuid(jobUuid);
	}

	@Override
	public void setStatus(JobStatus status) {
		update(status, job -> {
		});
	}

	@Override
	public void setCompletionCount(long count) {
		completionCount = count;
	}

	@Override
	public void incCompleted(int counntToAdd) {
		completed += counntToAdd;
	}

	private MigrationStatusHandler update(JobStatus status, Consumer<HibJob> change) {
		this.status = status;
		db.tx(tx -> {
			HibJob job = tx.load(HibJob.class, jobUuid);
			job.setStatus(status);
			// startDate is set the first time the job runs and is kept on later running updates.
			if (status == JobStatus.running && job.property("startDate") == null) {
				job.property("startDate", System.currentTimeMillis());
			}
			// stopDate is set on every completed or failed update, so a repeated one moves it.
			if (status == JobStatus.completed || status == JobStatus.failed) {
				job.property("stopDate", System.currentTimeMillis());
			}
			job.property("completionCount", completionCount);
			job.property("completed", completed);
			// The change runs after the standard properties, so it can overwrite them.
			change.accept(job);
			tx.findBy(HibBranchVersionAssignment.class, "jobUuid", jobUuid).forEach(a -> a.setMigrationStatus(status.name()));
			return null;
		});
		return this;
	}
}
