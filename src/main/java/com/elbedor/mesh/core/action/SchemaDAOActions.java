/*
 * Builds and validates the schema model JSON for the shared schema actions, which handle
 * versioning and migration jobs of type schema. The model is built from the request body, and a
 * segment or display field must name one of the declared fields. Deleting is refused while a node
 * uses the schema, and responses come from the model of the newest version.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.core.rest.schema.SchemaResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Schemas: the model is {name, container, segmentField, displayField, fields}.
 */
@Singleton
public class SchemaDAOActions extends AbstractSchemaDAOActions<HibSchema, SchemaResponse> {

	/**
	 * The allowed field types, handed to fieldNames to check the request's fields.
	 */
	private static final Set<String> FIELD_TYPES = Set.of("string", "html", "number", "boolean", "date", "node", "list", "micronode", "binary");

	@Inject
	public SchemaDAOActions(JobDao jobs) {
		super(HibSchema.class, "mesh.schema", JobType.schema, jobs);
	}

	@Override
	public JsonObject model(Tx tx, InternalActionContext ac, HibSchema self) {
		// Passing self means an update may keep its own name, while a create passes null.
		String name = uniqueName(tx, ac, self);
		JsonObject body = ac.getBodyAsJson();
		JsonArray fields = body.getJsonArray("fields", new JsonArray());
		Set<String> names = fieldNames(fields, FIELD_TYPES);
		// Each of these keys is optional, but when it is present it must name a field. For
		// example, a segmentField of "slug" with no field called "slug" is rejected with 400.
		for (String key : new String[] { "segmentField", "displayField" }) {
			if (body.getString(key) != null && !names.contains(body.getString(key))) {
				throw error(400, "The " + key + " is not a field");
			}
		}
		// The field list is stored as sent. A missing container flag becomes false, and missing
		// segment or display fields are put as null.
		return new JsonObject().put("name", name).put("container", body.getBoolean("container", false)).put("segmentField", body.getString("segmentField"))
			.put("displayField", body.getString("displayField")).put("fields", fields);
	}

	@Override
	public void delete(Tx tx, HibSchema schema, InternalActionContext ac, EventQueueBatch batch) {
		// Any node still linked to the schema blocks deletion with 409, before the shared delete
		// logic runs.
		if (!schema.inAll("HAS_SCHEMA", HibNode.class).isEmpty()) {
			throw error(409, "The schema " + schema.getName() + " is used by a node");
		}
		super.delete(tx, schema, ac, batch);
	}

	@Override
	public SchemaResponse transformToRestSync(Tx tx, HibSchema schema, InternalActionContext ac) {
		HibSchemaVersion version = schema.getLatestVersion();
		// The stored model is mapped to the response type, and the shared element fields are then
		// filled from the schema.
		SchemaResponse response = version.getModel().mapTo(SchemaResponse.class).fill(schema);
		response.version = version.getVersion();
		return response;
	}
}
