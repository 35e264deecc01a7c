/*
 * Narrows the microschema list action to the microschemas linked to the request's project, keeping
 * all other microschema behaviour.
 */
package com.elbedor.mesh.core.actions.impl;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.MicroschemaDAOActions;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.db.Tx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectMicroschemaLoadAllActionImpl extends MicroschemaDAOActions {

	@Inject
	public ProjectMicroschemaLoadAllActionImpl(JobDao jobs) {
		super(jobs);
	}

	@Override
	public List<HibMicroschema> loadAll(Tx tx, InternalActionContext ac) {
		// Needs a project on the context, and lists only microschemas linked from it by outgoing
		// edges rather than every microschema.
		return ac.getProject().outAll("HAS_MICROSCHEMA", HibMicroschema.class);
	}
}
