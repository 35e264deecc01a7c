package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.microschema.impl.MicroschemaResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicroschemaDAOActions extends AbstractDAOActions<HibMicroschema, MicroschemaResponse> {

	@Inject
	public MicroschemaDAOActions() {
		super(HibMicroschema.class, "mesh.microschema");
	}

	@Override
	public HibMicroschema create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void update(Tx tx, HibMicroschema element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void delete(Tx tx, HibMicroschema element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public MicroschemaResponse transformToRestSync(Tx tx, HibMicroschema element, InternalActionContext ac) {
		return new MicroschemaResponse().fill(element);
	}
}
