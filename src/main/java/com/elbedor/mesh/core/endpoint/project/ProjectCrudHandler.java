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
	private final Database db;
	private final BootstrapInitializer boot;
	private final HandlerUtilities utils;
	private final WriteLock writeLock;
	private final ProjectDAOActions projectActions;

	@Inject
	public ProjectCrudHandler(Database db, BootstrapInitializer boot, HandlerUtilities utils, WriteLock writeLock, ProjectDAOActions projectActions) {
		this.db = db;
		this.boot = boot;
		this.utils = utils;
		this.writeLock = writeLock;
		this.projectActions = projectActions;
	}
}
