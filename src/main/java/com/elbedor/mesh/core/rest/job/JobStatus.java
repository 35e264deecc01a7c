/*
 * Lifecycle of a job: the runner queries queued jobs and sets starting, and the migrations set
 * running.
 */
package com.elbedor.mesh.core.rest.job;

public enum JobStatus {
	queued, starting, running, completed, failed, unknown
}
