/*
 * Kinds of jobs; the job runner uses them as keys to find each processor.
 */
package com.elbedor.mesh.core.rest.job;

public enum JobType {
	branch, schema, microschema, versionpurge
}
