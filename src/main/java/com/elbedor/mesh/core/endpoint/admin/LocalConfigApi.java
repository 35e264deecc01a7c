/*
 * Holds this instance's run-time read-only flag, which starts as false.
 */
package com.elbedor.mesh.core.endpoint.admin;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The settings of this instance that can be changed at run time.
 */
@Singleton
public class LocalConfigApi {

	/**
	 * volatile, so a change made on one request thread is seen by others without locking.
	 */
	private volatile boolean readOnly;

	@Inject
	public LocalConfigApi() {
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
}
