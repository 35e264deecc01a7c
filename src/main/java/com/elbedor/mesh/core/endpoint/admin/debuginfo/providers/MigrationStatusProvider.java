/*
 * Supplies the migrationStatus debug entry. It nests project names over branch names over the list
 * that BranchCrudHandler.migrationStatus builds, all read in one transaction.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import io.vertx.core.json.JsonObject;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The migration status per project and branch.
 */
@Singleton
public class MigrationStatusProvider implements DebugInfoProvider {

	private final Database db;
	private final BranchCrudHandler branchCrudHandler;

	@Inject
	public MigrationStatusProvider(Database db, BootstrapInitializer boot, BranchCrudHandler branchCrudHandler) {
		this.db = db;
		this.branchCrudHandler = branchCrudHandler;
	}

	@Override
	public String name() {
		return "migrationStatus";
	}

	@Override
	public Object content() {
		return db.tx(tx -> {
			JsonObject projects = new JsonObject();
			for (HibProject project : tx.all(HibProject.class)) {
				JsonObject branches = new JsonObject();
				for (HibBranch branch : project.getBranches()) {
					// Branches are keyed by name, so two branches of one project with the same
					// name collide and the later one wins. Vert.x rejects a null key, so every
					// branch needs a name.
					branches.put(branch.getName(), branchCrudHandler.migrationStatus(branch));
				}
				// The same holds for project names: duplicates overwrite each other and a null
				// name throws.
				projects.put(project.getName(), branches);
			}
			return projects;
		});
	}
}
