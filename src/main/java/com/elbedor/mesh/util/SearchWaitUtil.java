/*
 * Lets a request hold off until MeshHelper reports that no index work is pending.
 */
package com.elbedor.mesh.util;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * With {@code ?wait=true}, waits until the index work of the events sent so far is done (at most ten seconds).
 */
@Singleton
public class SearchWaitUtil {

	private final MeshHelper helper;

	@Inject
	public SearchWaitUtil(MeshHelper helper) {
		this.helper = helper;
	}

	public void waitForIdle(InternalActionContext ac) {
		// Any other value, or no parameter at all, returns at once.
		if (!"true".equals(ac.getParameter("wait"))) {
			return;
		}
		// A timeout returns normally, just like reaching idle, so the caller gets no sign that
		// work was still pending.
		long end = System.currentTimeMillis() + 10_000;
		while (helper.pending() > 0 && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and stops waiting.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
