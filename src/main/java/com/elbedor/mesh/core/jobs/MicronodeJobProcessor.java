/*
 * Runs micronode jobs by wrapping the job's uuid and a status handler bound to it in a
 * MicronodeMigrationContext for the micronode migration. The public migration field starts null
 * and must be set before process is called.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.migration.impl.MicronodeMigrationImpl;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandlerImpl;
import com.elbedor.mesh.context.MicronodeMigrationContext;
import io.reactivex.Completable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicronodeJobProcessor implements SingleJobProcessor {

	/**
	 * Set by the component: what the jobs of this type run.
	 */
	public MicronodeMigrationImpl migration;

	@Override
	public Completable process(HibJob job) {
		return migration.migrateMicronodes(new MicronodeMigrationContext(job.getUuid(), new MigrationStatusHandlerImpl(db, job.getUuid())));
	}
	private final Database db;

	@Inject
	public MicronodeJobProcessor(Database db) {
		this.db = db;
	}
}
