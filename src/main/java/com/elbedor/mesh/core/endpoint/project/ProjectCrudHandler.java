package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.action.ProjectDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectCrudHandler {

	@Inject
	public ProjectCrudHandler(Database db, BootstrapInitializer boot, HandlerUtilities utils, WriteLock writeLock, ProjectDAOActions projectActions) {
	}
}
