/*
 * Declares the start of periodic liveness checks over the event bus.
 */
package com.elbedor.mesh.monitor.liveness;

public interface EventBusLivenessManager {

	/**
	 * Ping over the event bus at the interval of the options; a missed answer marks the instance not live.
	 */
	void startRegularChecks();
}
