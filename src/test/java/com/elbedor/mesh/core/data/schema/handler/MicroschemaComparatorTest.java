/*
 * Checks the operations the microschema comparator emits. Each case compares a base model holding
 * one string field "a" with a changed model and joins every change into "operation field
 * properties;".
 */
package com.elbedor.mesh.core.data.schema.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class MicroschemaComparatorTest {

	/**
	 * Deliberately left without its closing brace; model appends it, and callers can add more
	 * properties first.
	 */
	private static final String A = "{\"name\":\"a\",\"type\":\"string\"";

	private static JsonObject model(String description, String field) {
		return new JsonObject("{\"name\":\"m\",\"description\":\"" + description + "\",\"fields\":[" + field + "}]}");
	}

	private static String diff(String description, String field) {
		// The base model always has description "d" and field A; only the second model varies.
		return new MicroschemaComparatorImpl().diff(model("d", A), model(description, field)).stream()
			.map(c -> c.getString("operation") + " " + c.getString("field") + " " + c.getJsonObject("properties") + ";").reduce("", String::concat);
	}

	@Test
	void rules() {
		assertEquals("", diff("d", A));
		// A model-level change has no field name, so it prints as "null".
		assertEquals("UPDATEMICROSCHEMA null {\"description\":\"e\"};", diff("e", A));
		// A renamed field is not matched by name: it shows up as a removal of a and an addition of
		// b.
		assertEquals("REMOVEFIELD a null;ADDFIELD b {\"type\":\"html\"};", diff("d", "{\"name\":\"b\",\"type\":\"html\""));
		assertEquals("CHANGEFIELDTYPE a {\"type\":\"number\"};", diff("d", "{\"name\":\"a\",\"type\":\"number\""));
		// A new property on an existing field gives UPDATEFIELD carrying only that property.
		assertEquals("UPDATEFIELD a {\"label\":\"A\"};", diff("d", A + ",\"label\":\"A\""));
	}
}
