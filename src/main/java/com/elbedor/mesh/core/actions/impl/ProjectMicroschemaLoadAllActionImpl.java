package com.elbedor.mesh.core.actions.impl;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectMicroschemaLoadAllActionImpl {

	@Inject
	public ProjectMicroschemaLoadAllActionImpl() {
	}
}
