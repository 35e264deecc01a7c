/*
 * Implements the shared actions for a named element type, given by a Class token and an event
 * prefix. Loading goes straight through the transaction. uniqueName validates the body's name
 * against the other elements of the type. createElement and newElement create elements with their
 * audit data. event queues an event named from the prefix. Subclasses combine these in create,
 * update and delete, running name checks before creation so that nothing is created when a 400 or
 * 409 is thrown.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.HibNamedElement;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * The actions shared by the named element types: load, name checks, creation with audit data, and events.
 */
public abstract class AbstractDAOActions<T extends HibNamedElement, R> implements DAOActions<T, R> {

	private final Class<T> type;
	private final String eventPrefix;

	protected AbstractDAOActions(Class<T> type, String eventPrefix) {
		this.type = type;
		this.eventPrefix = eventPrefix;
	}

	@Override
	public T loadByUuid(Tx tx, InternalActionContext ac, String uuid) {
		return tx.load(type, uuid);
	}

	@Override
	public List<T> loadAll(Tx tx, InternalActionContext ac) {
		return tx.all(type);
	}

	/**
	 * The name of the body: 400 when missing or empty, 409 when another element has it.
	 */
	protected String uniqueName(Tx tx, InternalActionContext ac, T self) {
		String name = ac.getBodyAsJson().getString("name");
		if (name == null || name.isBlank()) {
			throw error(400, "The name must be set");
		}
		// Passing self lets an update keep its own name, because finding the element itself is no
		// conflict. On create, self is null, so any match is a 409.
		T other = tx.findFirst(type, "name", name);
		if (other != null && !other.equals(self)) {
			throw error(409, "The name " + name + " is already taken");
		}
		return name;
	}

	/**
	 * A new element with creator and editor set to the user of the request.
	 */
	protected T createElement(Tx tx, InternalActionContext ac, String name) {
		T element = newElement(tx, ac, type);
		element.setName(name);
		return element;
	}

	/**
	 * Static and generic so that types other than T, such as versions and node containers, also
	 * get creator and editor.
	 */
	protected static <E extends HibBaseElement> E newElement(Tx tx, InternalActionContext ac, Class<E> type) {
		return newElement(tx, ac.getUser(), type);
	}

	protected static <E extends HibBaseElement> E newElement(Tx tx, HibUser user, Class<E> type) {
		E element = tx.create(type);
		// CREATOR is an out edge to the user, and touch receives the same user.
		element.setOut("CREATOR", user);
		element.touch(user);
		return element;
	}

	/**
	 * Add the event {@code <prefix>.<action>} for the element, e.g. {@code mesh.group.created}; answers its payload.
	 */
	protected JsonObject event(EventQueueBatch batch, String action, T element) {
		// The payload reads the uuid and name when the event is added, so a delete must call this
		// before removing the element.
		JsonObject payload = new JsonObject().put("uuid", element.getUuid()).put("name", element.getName());
		batch.add(eventPrefix + "." + action, payload);
		return payload;
	}
}
