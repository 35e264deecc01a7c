/*
 * Reads a job's stored type and sets its status. It also turns uuids held in job properties back
 * into elements and fails loudly when one of them no longer exists.
 */
package com.elbedor.mesh.core.data.job;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobType;

/**
 * A queued piece of background work: its type and status, the uuids it works on, its times, error and warnings.
 */
public interface HibJob extends HibBaseElement {

	default JobType getType() {
		// The stored string must match a JobType constant exactly, or valueOf throws.
		return JobType.valueOf(property("type"));
	}

	default void setStatus(JobStatus status) {
		property("status", status.name());
	}

	/**
	 * The element whose uuid the job holds under the key; fails when it is gone.
	 */
	default <T extends HibBaseElement> T load(Class<T> type, String key) {
		String uuid = property(key);
		T element = uuid == null ? null : Tx.get().load(type, uuid);
		if (element == null) {
			// Drops the first three characters of the type name, so HibBranch gives the message
			// "Branch <uuid> of the job not found".
			throw new IllegalStateException(type.getSimpleName().substring(3) + " " + uuid + " of the job not found");
		}
		return element;
	}
}
