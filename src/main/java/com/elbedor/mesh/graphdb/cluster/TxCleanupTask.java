/*
 * Holds no state or behaviour; injection creates it with no arguments.
 */
package com.elbedor.mesh.graphdb.cluster;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TxCleanupTask {

	@Inject
	public TxCleanupTask() {
	}
}
