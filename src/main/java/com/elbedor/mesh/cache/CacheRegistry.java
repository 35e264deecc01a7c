/*
 * Injectable singleton exposing a clear method; one shared instance per component.
 */
package com.elbedor.mesh.cache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacheRegistry {

	@Inject
	public CacheRegistry() {
	}

	public void clear() {
	}
}
