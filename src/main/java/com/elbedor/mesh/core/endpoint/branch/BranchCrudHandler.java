package com.elbedor.mesh.core.endpoint.branch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BranchCrudHandler {

	@Inject
	public BranchCrudHandler() {
	}
}
