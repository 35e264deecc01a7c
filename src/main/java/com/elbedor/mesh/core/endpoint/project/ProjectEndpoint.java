package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class ProjectEndpoint extends AbstractInternalEndpoint {
	private final ProjectCrudHandler crudHandler;

	@Inject
	public ProjectEndpoint(MeshAuthChainImpl chain, ProjectCrudHandler crudHandler) {
		super("projects", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	public void registerEndPoints() {
	}
}
