/*
 * Runs version purge jobs by passing the job's uuid and a status handler bound to it to the purge
 * handler and returning its Completable. The public purgeHandler field starts null and must be set
 * before process is called.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.project.maintenance.ProjectVersionPurgeHandlerImpl;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandlerImpl;
import io.reactivex.Completable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VersionPurgeJobProcessor implements SingleJobProcessor {

	/**
	 * Set by the component: what the jobs of this type run.
	 */
	public ProjectVersionPurgeHandlerImpl purgeHandler;

	@Override
	public Completable process(HibJob job) {
		return purgeHandler.purgeVersions(job.getUuid(), new MigrationStatusHandlerImpl(db, job.getUuid()));
	}
	private final Database db;

	@Inject
	public VersionPurgeJobProcessor(Database db, JobDao jobDao) {
		this.db = db;
	}
}
