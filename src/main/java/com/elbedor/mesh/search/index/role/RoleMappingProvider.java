/*
 * Role variant of the mapping provider; it adds nothing to what AbstractMappingProvider supplies.
 */
package com.elbedor.mesh.search.index.role;

import com.elbedor.mesh.search.index.AbstractMappingProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleMappingProvider extends AbstractMappingProvider {

	@Inject
	public RoleMappingProvider() {
	}
}
