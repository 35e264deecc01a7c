package com.elbedor.mesh.search.index.role;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleMappingProvider {

	@Inject
	public RoleMappingProvider() {
	}
}
