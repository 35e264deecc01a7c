/*
 * Base for element handlers that hold no logic of their own: each handle method forwards the
 * action context, any UUID and the shared actions object to HandlerUtilities, which does the
 * loading, the transaction and the response.
 */
package com.elbedor.mesh.core.endpoint.handler;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.DAOActions;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

/**
 * Create, read, list, update and delete of one element type through the shared CRUD path.
 */
public abstract class AbstractCrudHandler<T extends HibBaseElement, R> {

	protected final HandlerUtilities utils;
	/**
	 * Subclasses choose the element type through these actions; the same object serves every
	 * operation and, being final, is never replaced after construction.
	 */
	protected final DAOActions<T, R> actions;

	protected AbstractCrudHandler(HandlerUtilities utils, DAOActions<T, R> actions) {
		this.utils = utils;
		this.actions = actions;
	}

	public void handleCreate(InternalActionContext ac) {
		utils.createElement(ac, actions);
	}

	public void handleRead(InternalActionContext ac, String uuid) {
		utils.readElement(ac, uuid, actions);
	}

	public void handleReadList(InternalActionContext ac) {
		utils.readElementList(ac, actions);
	}

	public void handleUpdate(InternalActionContext ac, String uuid) {
		utils.updateElement(ac, uuid, actions);
	}

	public void handleDelete(InternalActionContext ac, String uuid) {
		// Unlike the other calls, the actions come before the UUID here.
		utils.deleteElement(ac, actions, uuid);
	}
}
