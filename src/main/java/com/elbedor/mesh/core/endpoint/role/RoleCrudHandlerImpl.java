/*
 * Injectable singleton with no fields or behaviour.
 */
package com.elbedor.mesh.core.endpoint.role;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleCrudHandlerImpl {

	@Inject
	public RoleCrudHandlerImpl() {
	}
}
