/*
 * Injectable singleton with no fields or behaviour.
 */
package com.elbedor.mesh.core.endpoint.utility;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UtilityHandler {

	@Inject
	public UtilityHandler() {
	}
}
