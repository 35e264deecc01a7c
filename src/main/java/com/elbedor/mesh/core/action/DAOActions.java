/*
 * Defines what the shared action path needs from one element type: loading one or all elements,
 * optional create, update and delete, and conversion to the REST model R. The writing actions
 * default to a 405 error, so a type supports only the actions it overrides; LanguageDAOActions
 * overrides none of them.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.event.EventQueueBatch;

import java.util.List;

/**
 * The actions of one element type, as the shared CRUD path uses them.
 */
public interface DAOActions<T extends HibBaseElement, R> {

	/**
	 * The element with that uuid, or null.
	 */
	T loadByUuid(Tx tx, InternalActionContext ac, String uuid);

	/**
	 * Implementations may scope the list to the request's project, as the branch, language and
	 * node actions do.
	 */
	List<T> loadAll(Tx tx, InternalActionContext ac);

	default T create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	default void update(Tx tx, T element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	default void delete(Tx tx, T element, InternalActionContext ac, EventQueueBatch batch) {
		throw error(405, "Not supported");
	}

	R transformToRestSync(Tx tx, T element, InternalActionContext ac);
}
