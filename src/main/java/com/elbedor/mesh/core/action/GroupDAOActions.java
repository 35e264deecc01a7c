/*
 * Treats groups as named elements with name-only writes. Create and update take a unique name from
 * the body, delete removes the group, and each action queues a mesh.group event. The response
 * lists the group's roles as references.
 */
package com.elbedor.mesh.core.action;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.group.HibGroup;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.common.Reference;
import com.elbedor.mesh.core.rest.group.GroupResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupDAOActions extends AbstractDAOActions<HibGroup, GroupResponse> {

	@Inject
	public GroupDAOActions() {
		super(HibGroup.class, "mesh.group");
	}

	@Override
	public HibGroup create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		// With a null self, any existing group with that name is a 409.
		HibGroup group = createElement(tx, ac, uniqueName(tx, ac, null));
		event(batch, "created", group);
		return group;
	}

	@Override
	public void update(Tx tx, HibGroup group, InternalActionContext ac, EventQueueBatch batch) {
		// Passing the group itself lets it keep its current name; the update still touches the
		// group and fires an event when the name is unchanged.
		group.setName(uniqueName(tx, ac, group));
		group.touch(ac.getUser());
		event(batch, "updated", group);
	}

	@Override
	public void delete(Tx tx, HibGroup group, InternalActionContext ac, EventQueueBatch batch) {
		// Queued before remove so the payload can still read the uuid and name.
		event(batch, "deleted", group);
		group.remove();
	}

	@Override
	public GroupResponse transformToRestSync(Tx tx, HibGroup group, InternalActionContext ac) {
		GroupResponse response = new GroupResponse().fill(group);
		response.name = group.getName();
		response.roles = group.getRoles().stream().map(Reference::of).collect(Collectors.toList());
		return response;
	}
}
