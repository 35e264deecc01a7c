/*
 * An injectable singleton with no state or methods.
 */
package com.elbedor.mesh.metric;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MetricsService {

	@Inject
	public MetricsService() {
	}
}
