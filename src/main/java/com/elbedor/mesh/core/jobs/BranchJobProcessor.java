/*
 * Runs branch jobs by passing the job's uuid, with a status handler bound to it, to the branch
 * migration and returning its Completable, which does nothing until the job runner awaits it. The
 * public migration field starts null and must be set before process is called.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.migration.impl.BranchMigrationImpl;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandlerImpl;
import com.elbedor.mesh.context.BranchMigrationContext;
import io.reactivex.Completable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BranchJobProcessor implements SingleJobProcessor {

	/**
	 * Set by the component: what the jobs of this type run.
	 */
	public BranchMigrationImpl migration;

	@Override
	public Completable process(HibJob job) {
		return migration.migrateBranch(new BranchMigrationContext(job.getUuid(), new MigrationStatusHandlerImpl(db, job.getUuid())));
	}
	private final Database db;

	@Inject
	public BranchJobProcessor(Database db, JobDao jobDao) {
		this.db = db;
	}
}
