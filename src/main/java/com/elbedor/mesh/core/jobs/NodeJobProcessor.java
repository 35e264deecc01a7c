/*
 * Runs schema jobs by passing the job's uuid and a status handler bound to it straight to
 * migrateNodes. The public migration field starts null and must be set before process is called.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.migration.impl.NodeMigrationImpl;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandlerImpl;
import io.reactivex.Completable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeJobProcessor implements SingleJobProcessor {

	/**
	 * Set by the component: what the jobs of this type run.
	 */
	public NodeMigrationImpl migration;

	@Override
	public Completable process(HibJob job) {
		return migration.migrateNodes(job.getUuid(), new MigrationStatusHandlerImpl(db, job.getUuid()));
	}
	private final Database db;

	@Inject
	public NodeJobProcessor(Database db) {
		this.db = db;
	}
}
