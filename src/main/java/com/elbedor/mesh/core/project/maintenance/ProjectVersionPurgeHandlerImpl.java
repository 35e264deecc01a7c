package com.elbedor.mesh.core.project.maintenance;

import com.elbedor.mesh.context.BulkActionContext;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ProjectVersionPurgeHandlerImpl {

	@Inject
	public ProjectVersionPurgeHandlerImpl(Database db, Provider<BulkActionContext> bulkProvider, MeshOptions meshOptions) {
	}
}
