package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.project.ProjectResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectDAOActions extends AbstractDAOActions<HibProject, ProjectResponse> {

	@Inject
	public ProjectDAOActions() {
		super(HibProject.class, "mesh.project");
	}

	@Override
	public HibProject create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void update(Tx tx, HibProject element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void delete(Tx tx, HibProject element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public ProjectResponse transformToRestSync(Tx tx, HibProject element, InternalActionContext ac) {
		return new ProjectResponse().fill(element);
	}
}
