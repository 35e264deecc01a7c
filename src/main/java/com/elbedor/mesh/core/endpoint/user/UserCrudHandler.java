/*
 * Injectable singleton with no fields or behaviour.
 */
package com.elbedor.mesh.core.endpoint.user;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserCrudHandler {

	@Inject
	public UserCrudHandler() {
	}
}
