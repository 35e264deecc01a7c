package com.elbedor.mesh.search.index.project;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectMappingProvider {

	@Inject
	public ProjectMappingProvider() {
	}
}
