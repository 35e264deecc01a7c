package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.microschema.impl.MicroschemaResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Microschemas: versions 1.0, 2.0, … each holding the model {name, description, fields}.
 */
@Singleton
public class MicroschemaDAOActions extends AbstractDAOActions<HibMicroschema, MicroschemaResponse> {

	private static final Set<String> FIELD_TYPES = Set.of("string", "html", "number", "boolean", "date", "node", "list");

	@Inject
	public MicroschemaDAOActions() {
		super(HibMicroschema.class, "mesh.microschema");
	}

	public JsonObject model(Tx tx, InternalActionContext ac, HibMicroschema self) {
		String name = uniqueName(tx, ac, self);
		if (!name.matches("\\w+")) {
			throw error(400, "Invalid name " + name);
		}
		JsonObject body = ac.getBodyAsJson();
		JsonArray fields = body.getJsonArray("fields", new JsonArray());
		Set<String> names = new HashSet<>();
		for (int i = 0; i < fields.size(); i++) {
			JsonObject field = fields.getJsonObject(i);
			String fieldName = field.getString("name");
			if (fieldName == null || !names.add(fieldName)) {
				throw error(400, "Missing or duplicate field name " + fieldName);
			}
			if (!FIELD_TYPES.contains(field.getString("type"))) {
				throw error(400, "Invalid field type " + field.getString("type"));
			}
		}
		return new JsonObject().put("name", name).put("description", body.getString("description")).put("fields", fields);
	}

	@Override
	public HibMicroschema create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject model = model(tx, ac, null);
		HibMicroschema microschema = createElement(tx, ac, model.getString("name"));
		addVersion(tx, ac, microschema, model, "1.0");
		event(batch, "created", microschema);
		return microschema;
	}

	@Override
	public void update(Tx tx, HibMicroschema microschema, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject model = model(tx, ac, microschema);
		HibSchemaVersion latest = microschema.getLatestVersion();
		if (model.equals(latest.getModel())) {
			return;
		}
		HibSchemaVersion version = addVersion(tx, ac, microschema, model, (Integer.parseInt(latest.getVersion().split("\\.")[0]) + 1) + ".0");
		latest.inAll("ASSIGNED_VERSION", HibBranchVersionAssignment.class).forEach(a -> a.setOut("ASSIGNED_VERSION", version));
		microschema.setName(model.getString("name"));
		microschema.touch(ac.getUser());
		event(batch, "updated", microschema);
	}

	private HibSchemaVersion addVersion(Tx tx, InternalActionContext ac, HibMicroschema microschema, JsonObject model, String number) {
		HibSchemaVersion version = newElement(tx, ac, HibSchemaVersion.class);
		version.property("version", number);
		version.property("model", model.encode());
		microschema.addOut("HAS_VERSION", version);
		return version;
	}

	@Override
	public void delete(Tx tx, HibMicroschema microschema, InternalActionContext ac, EventQueueBatch batch) {
		if (!microschema.inAll("HAS_MICROSCHEMA", HibProject.class).isEmpty()) {
			throw error(409, "The microschema " + microschema.getName() + " is used by a project");
		}
		event(batch, "deleted", microschema);
		microschema.getVersions().forEach(HibSchemaVersion::remove);
		microschema.remove();
	}

	@Override
	public MicroschemaResponse transformToRestSync(Tx tx, HibMicroschema microschema, InternalActionContext ac) {
		HibSchemaVersion version = microschema.getLatestVersion();
		JsonObject model = version.getModel();
		MicroschemaResponse response = new MicroschemaResponse().fill(microschema);
		response.name = microschema.getName();
		response.description = model.getString("description");
		response.version = version.getVersion();
		response.fields = model.getJsonArray("fields").getList();
		return response;
	}
}
