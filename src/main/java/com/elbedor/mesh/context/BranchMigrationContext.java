/*
 * Holds, without change after construction, the uuid of the job a migration runs for and the
 * handler that records its status; MicronodeMigrationContext reuses both as they are.
 */
package com.elbedor.mesh.context;

import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandler;

/**
 * The job that the migration runs, and where it records its status.
 */
public class BranchMigrationContext {

	private final String jobUuid;
	private final MigrationStatusHandler status;

	public BranchMigrationContext(String jobUuid, MigrationStatusHandler status) {
		this.jobUuid = jobUuid;
		this.status = status;
	}

	public String getJobUuid() {
		return jobUuid;
	}

	public MigrationStatusHandler getStatus() {
		return status;
	}
}
