package com.elbedor.mesh.context;

import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandler;

/**
 * The job that the micronode migration runs, and where it records its status.
 */
public class MicronodeMigrationContext extends BranchMigrationContext {

	public MicronodeMigrationContext(String jobUuid, MigrationStatusHandler status) {
		super(jobUuid, status);
	}
}
