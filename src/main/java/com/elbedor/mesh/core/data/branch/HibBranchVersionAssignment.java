/*
 * Links a branch to a schema version and stores a migration status and a job uuid as plain string
 * properties.
 */
package com.elbedor.mesh.core.data.branch;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;

/**
 * Ties a branch to a schema or microschema version, with the migration status and the job.
 */
public interface HibBranchVersionAssignment extends HibBaseElement {

	default HibBranch getBranch() {
		return in("HAS_VERSION", HibBranch.class);
	}

	default HibSchemaVersion getVersion() {
		return out("ASSIGNED_VERSION", HibSchemaVersion.class);
	}

	default String getMigrationStatus() {
		return property("migrationStatus");
	}

	default void setMigrationStatus(String status) {
		property("migrationStatus", status);
	}

	default String getJobUuid() {
		return property("jobUuid");
	}

	default void setJobUuid(String uuid) {
		property("jobUuid", uuid);
	}
}
