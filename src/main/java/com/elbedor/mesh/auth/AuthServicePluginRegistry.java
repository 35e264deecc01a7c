/*
 * Injectable singleton; one shared instance per component.
 */
package com.elbedor.mesh.auth;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthServicePluginRegistry {

	@Inject
	public AuthServicePluginRegistry() {
	}
}
