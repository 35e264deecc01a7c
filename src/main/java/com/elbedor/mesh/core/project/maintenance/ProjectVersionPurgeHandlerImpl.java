/*
 * Thins the version chains of every container of a project as a job, in one transaction, reporting
 * progress through the status handler. Each chain is walked from the latest version down, and the
 * kept versions are relinked past the removed ones.
 */
package com.elbedor.mesh.core.project.maintenance;

import com.elbedor.mesh.context.BulkActionContext;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandler;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.etc.config.MeshOptions;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ProjectVersionPurgeHandlerImpl {

	private final Database db;

	@Inject
	public ProjectVersionPurgeHandlerImpl(Database db, Provider<BulkActionContext> bulkProvider, MeshOptions meshOptions) {
		this.db = db;
	}

	/**
	 * Remove the versions between the first and the latest of each container of the job's project that were made before the job's date
	 * (all of them without a date); each kept version is linked to the next older kept one.
	 */
	public Completable purgeVersions(String jobUuid, MigrationStatusHandler status) {
		return Completable.fromAction(() -> {
			status.setStatus(JobStatus.running);
			db.tx(tx -> {
				HibJob job = tx.load(HibJob.class, jobUuid);
				// before is compared with each version's edited time in epoch milliseconds; null
				// sets no date limit.
				Long before = job.property("before");
				for (HibNode node : job.load(HibProject.class, "projectUuid").inAll("ASSIGNED_TO_PROJECT", HibNode.class)) {
					for (HibNodeFieldContainer latest : node.getContainers()) {
						HibNodeFieldContainer kept = latest;
						// previous is read before c may be removed, so the walk can go on down the
						// chain.
						for (HibNodeFieldContainer c = latest.getPreviousVersion(), previous; c != null; c = previous) {
							previous = c.getPreviousVersion();
							// The oldest version has no previous and is always kept, and so is a
							// version edited at or after before.
							if (previous != null && (before == null || c.getEdited() < before)) {
								c.remove();
								// The completed count ends as the number of removed versions.
								status.incCompleted(1);
							} else {
								// Each kept version is linked to the last kept one above it,
								// closing the gaps; chain D, C, B, A with C and B old becomes D,
								// A.
								kept.setOut("HAS_PREVIOUS_VERSION", c);
								kept = c;
							}
						}
					}
				}
				return null;
			});
			status.done();
		});
	}
}
