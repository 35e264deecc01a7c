/*
 * Supplies the microschema model and checks to the shared schema versioning. model validates the
 * body's name and field list and builds the stored model. delete refuses a microschema that any
 * project still has. The response reads the description, version and fields from the latest
 * version. An update therefore adds a version and queues microschema migration jobs for the
 * branches that used the previous one.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.core.rest.microschema.impl.MicroschemaResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Microschemas: versions 1.0, 2.0, … each holding the model {name, description, fields}.
 */
@Singleton
public class MicroschemaDAOActions extends AbstractSchemaDAOActions<HibMicroschema, MicroschemaResponse> {

	/**
	 * A microschema field may only have one of these types; binary is not among them.
	 */
	private static final Set<String> FIELD_TYPES = Set.of("string", "html", "number", "boolean", "date", "node", "list");

	@Inject
	public MicroschemaDAOActions(JobDao jobs) {
		super(HibMicroschema.class, "mesh.microschema", JobType.microschema, jobs);
	}

	@Override
	public JsonObject model(Tx tx, InternalActionContext ac, HibMicroschema self) {
		String name = uniqueName(tx, ac, self);
		// \w+ allows only letters, digits and underscore, so my_info passes and my-info is a 400.
		// The check runs after uniqueName, so a taken name is a 409 even when it is invalid.
		if (!name.matches("\\w+")) {
			throw error(400, "Invalid name " + name);
		}
		JsonObject body = ac.getBodyAsJson();
		// A missing fields array means no fields; the returned names are not used, only the
		// checks.
		JsonArray fields = body.getJsonArray("fields", new JsonArray());
		fieldNames(fields, FIELD_TYPES);
		// The description may be null. update compares this object with the stored model, so an
		// identical request adds no version.
		return new JsonObject().put("name", name).put("description", body.getString("description")).put("fields", fields);
	}

	@Override
	public void delete(Tx tx, HibMicroschema microschema, InternalActionContext ac, EventQueueBatch batch) {
		// Incoming HAS_MICROSCHEMA edges from projects block deletion with a 409 before any
		// version is removed.
		if (!microschema.inAll("HAS_MICROSCHEMA", HibProject.class).isEmpty()) {
			throw error(409, "The microschema " + microschema.getName() + " is used by a project");
		}
		super.delete(tx, microschema, ac, batch);
	}

	@Override
	public MicroschemaResponse transformToRestSync(Tx tx, HibMicroschema microschema, InternalActionContext ac) {
		HibSchemaVersion version = microschema.getLatestVersion();
		JsonObject model = version.getModel();
		MicroschemaResponse response = new MicroschemaResponse().fill(microschema);
		response.name = microschema.getName();
		response.description = model.getString("description");
		response.version = version.getVersion();
		// Fields come from the latest version only; older versions are not shown.
		response.fields = model.getJsonArray("fields").getList();
		return response;
	}
}
