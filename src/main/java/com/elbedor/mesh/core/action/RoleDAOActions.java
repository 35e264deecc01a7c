/*
 * Makes roles read-only over these actions: create, update and delete always answer 405. Responses
 * hold the common element fields plus the role name.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.role.RoleResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleDAOActions extends AbstractDAOActions<HibRole, RoleResponse> {

	@Inject
	public RoleDAOActions() {
		super(HibRole.class, "mesh.role");
	}

	@Override
	public HibRole create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		// Failing here in all three write methods means no inherited write logic can ever run for
		// roles.
		throw error(405, "Not supported");
	}

	@Override
	public void update(Tx tx, HibRole element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void delete(Tx tx, HibRole element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public RoleResponse transformToRestSync(Tx tx, HibRole element, InternalActionContext ac) {
		RoleResponse response = new RoleResponse().fill(element);
		response.name = element.getName();
		return response;
	}
}
