/*
 * Produces the list of changes that turn one microschema JSON model into another. diff first
 * records the model-level differences, leaving out the field list. It then records one removal for
 * each field that is gone. Last, for each field of the target it records an add, an update or a
 * type change. Fields are matched by their name property through fields(), and add() drops any
 * change whose properties turn out empty.
 */
package com.elbedor.mesh.core.data.schema.handler;

import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The changes between two microschema models: {operation, field, properties} with the new values that differ.
 */
@Singleton
public class MicroschemaComparatorImpl {

	@Inject
	public MicroschemaComparatorImpl() {
	}

	public List<JsonObject> diff(JsonObject from, JsonObject to) {
		List<JsonObject> changes = new ArrayList<>();
		// changed skips "fields", so for from {name:"a",fields:[]} and to {name:"b",fields:[]} the
		// properties are {name:"b"}. When the two models differ only in their fields, no
		// UPDATEMICROSCHEMA record is added.
		add(changes, "UPDATEMICROSCHEMA", null, changed(from, to, "fields"));
		Map<String, JsonObject> old = fields(from), now = fields(to);
		// Removals are listed before any add or update, in the order the fields had in the source
		// model.
		old.keySet().stream().filter(name -> !now.containsKey(name)).forEach(name -> add(changes, "REMOVEFIELD", name, null));
		now.forEach((name, field) -> {
			// For a new field the empty default makes every key except name count as changed, so
			// all its settings become properties.
			JsonObject before = old.getOrDefault(name, new JsonObject());
			// A field whose type goes from "string" to "number" gives CHANGEFIELDTYPE, and its
			// properties include type "number".
			String operation = !old.containsKey(name) ? "ADDFIELD"
				: Objects.equals(before.getString("type"), field.getString("type")) ? "UPDATEFIELD" : "CHANGEFIELDTYPE";
			add(changes, operation, name, changed(before, field, "name"));
		});
		return changes;
	}

	private static void add(List<JsonObject> changes, String operation, String field, JsonObject properties) {
		// A null properties value, as removals pass, is always recorded; an empty object means
		// nothing differs and the entry is dropped.
		if (properties == null || !properties.isEmpty()) {
			changes.add(new JsonObject().put("operation", operation).put("field", field).put("properties", properties));
		}
	}

	private static JsonObject changed(JsonObject from, JsonObject to, String skip) {
		JsonObject properties = new JsonObject();
		// The sorted union of both key sets makes property order stable. A key present only in
		// from is put with the value null.
		TreeSet<String> keys = new TreeSet<>(from.fieldNames());
		keys.addAll(to.fieldNames());
		keys.stream().filter(key -> !key.equals(skip) && !Objects.equals(from.getValue(key), to.getValue(key)))
			.forEach(key -> properties.put(key, to.getValue(key)));
		return properties;
	}

	private static Map<String, JsonObject> fields(JsonObject model) {
		Map<String, JsonObject> fields = new LinkedHashMap<>();
		// Both models need a fields array, or getJsonArray yields null and forEach throws. With
		// duplicate names the later field replaces the earlier one.
		model.getJsonArray("fields").forEach(field -> fields.put(((JsonObject) field).getString("name"), (JsonObject) field));
		return fields;
	}
}
