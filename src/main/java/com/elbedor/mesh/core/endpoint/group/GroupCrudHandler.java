/*
 * Serves groups through the shared CRUD path: the inherited handle methods pass each request and
 * the group actions to HandlerUtilities, and this subclass adds nothing beyond choosing those
 * actions.
 */
package com.elbedor.mesh.core.endpoint.group;

import com.elbedor.mesh.core.action.GroupDAOActions;
import com.elbedor.mesh.core.data.group.HibGroup;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.rest.group.GroupResponse;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupCrudHandler extends AbstractCrudHandler<HibGroup, GroupResponse> {

	@Inject
	public GroupCrudHandler(Database db, HandlerUtilities utils, WriteLock writeLock, GroupDAOActions groupActions, PageTransformer pageTransformer) {
		// Only the utilities and the group actions reach the base class, and they become the state
		// that every inherited handler uses.
		super(utils, groupActions);
	}
}
