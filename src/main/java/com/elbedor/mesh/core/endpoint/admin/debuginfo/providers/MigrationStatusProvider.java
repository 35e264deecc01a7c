package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MigrationStatusProvider implements DebugInfoProvider {

	@Inject
	public MigrationStatusProvider(Database db, BootstrapInitializer boot, BranchCrudHandler branchCrudHandler) {
	}
}
