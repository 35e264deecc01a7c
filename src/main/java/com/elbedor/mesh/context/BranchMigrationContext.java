package com.elbedor.mesh.context;

import javax.inject.Inject;

public class BranchMigrationContext {

	@Inject
	public BranchMigrationContext() {
	}
}
