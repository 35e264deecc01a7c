/*
 * Injectable singleton exposing a clear method; one shared instance per component.
 */
package com.elbedor.mesh.cache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionCache {

	@Inject
	public PermissionCache() {
	}

	public void clear() {
	}
}
