package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeDAOActions implements DAOActions<HibNode, NodeResponse> {

	@Inject
	public NodeDAOActions() {
	}

	@Override
	public HibNode loadByUuid(Tx tx, InternalActionContext ac, String uuid) {
		return tx.load(HibNode.class, uuid);
	}

	@Override
	public List<HibNode> loadAll(Tx tx, InternalActionContext ac) {
		return tx.all(HibNode.class);
	}

	@Override
	public HibNode create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void update(Tx tx, HibNode element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public void delete(Tx tx, HibNode element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	@Override
	public NodeResponse transformToRestSync(Tx tx, HibNode element, InternalActionContext ac) {
		return new NodeResponse().fill(element);
	}
}
