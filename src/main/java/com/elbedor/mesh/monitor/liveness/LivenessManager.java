/*
 * Keeps one error text; the instance counts as live exactly while that text is null.
 */
package com.elbedor.mesh.monitor.liveness;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether this instance is live, and why not.
 */
@Singleton
public class LivenessManager {

	/**
	 * Volatile, so a reason set on one thread is seen by isLive on another.
	 */
	private volatile String error;

	@Inject
	public LivenessManager() {
	}

	public boolean isLive() {
		return error == null;
	}

	public String getError() {
		return error;
	}

	/**
	 * A reason marks the instance not live, null live again.
	 */
	public void setError(String error) {
		this.error = error;
	}
}
