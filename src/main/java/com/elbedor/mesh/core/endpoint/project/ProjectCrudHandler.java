/*
 * Project CRUD handler on the shared path with one extra operation, purge, which runs the project
 * actions' purge in a write transaction.
 */
package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.ProjectDAOActions;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.rest.project.ProjectResponse;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectCrudHandler extends AbstractCrudHandler<HibProject, ProjectResponse> {

	/**
	 * Kept separately because purge exists only on the project actions type.
	 */
	private final ProjectDAOActions projectActions;

	@Inject
	public ProjectCrudHandler(Database db, BootstrapInitializer boot, HandlerUtilities utils, WriteLock writeLock, ProjectDAOActions projectActions) {
		super(utils, projectActions);
		this.projectActions = projectActions;
	}

	public void handlePurge(InternalActionContext ac, String uuid) {
		// The project is loaded by UUID inside the same transaction, and whatever purge returns is
		// sent with 200.
		utils.writeTx(ac, (tx, batch) -> projectActions.purge(tx, utils.load(tx, ac, uuid, actions), ac, batch), 200);
	}
}
