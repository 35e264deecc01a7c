package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.schema.HibSchemaContainer;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractSchemaDAOActions<T extends HibSchemaContainer, R> extends AbstractDAOActions<T, R> {

	protected AbstractSchemaDAOActions(Class<T> type, String eventPrefix) {
		super(type, eventPrefix);
	}

	public abstract JsonObject model(Tx tx, InternalActionContext ac, T self);

	/**
	 * The field names; 400 for a missing or duplicate name or a type not among the types.
	 */
	protected static Set<String> fieldNames(JsonArray fields, Set<String> types) {
		Set<String> names = new HashSet<>();
		for (Object field : fields) {
			String name = ((JsonObject) field).getString("name");
			if (name == null || !names.add(name) || !types.contains(((JsonObject) field).getString("type"))) {
				throw error(400, "Missing or duplicate name or invalid type of field " + field);
			}
		}
		return names;
	}

	@Override
	public T create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject model = model(tx, ac, null);
		T element = createElement(tx, ac, model.getString("name"));
		addVersion(tx, ac, element, model, "1.0");
		event(batch, "created", element);
		return element;
	}

	@Override
	public void update(Tx tx, T element, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject model = model(tx, ac, element);
		HibSchemaVersion latest = element.getLatestVersion();
		if (model.equals(latest.getModel())) {
			return;
		}
		HibSchemaVersion version = addVersion(tx, ac, element, model, (Integer.parseInt(latest.getVersion().split("\\.")[0]) + 1) + ".0");
		latest.inAll("ASSIGNED_VERSION", HibBranchVersionAssignment.class).forEach(a -> assign(a, version));
		element.setName(model.getString("name"));
		element.touch(ac.getUser());
		event(batch, "updated", element);
	}

	/**
	 * A branch that used the previous version gets the new one.
	 */
	protected void assign(HibBranchVersionAssignment assignment, HibSchemaVersion version) {
		assignment.setOut("ASSIGNED_VERSION", version);
	}

	private HibSchemaVersion addVersion(Tx tx, InternalActionContext ac, T element, JsonObject model, String number) {
		HibSchemaVersion version = newElement(tx, ac, HibSchemaVersion.class);
		version.property("version", number);
		version.property("model", model.encode());
		element.addOut("HAS_VERSION", version);
		return version;
	}
}
