package com.elbedor.mesh.core.data.schema.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonObject;

import java.util.List;

import org.junit.jupiter.api.Test;

class MicroschemaComparatorTest {

	private static JsonObject model(String description, String fields) {
		return new JsonObject("{\"name\":\"m\",\"description\":\"" + description + "\",\"fields\":[" + fields + "]}");
	}

	private static String diff(JsonObject from, JsonObject to) {
		List<JsonObject> changes = new MicroschemaComparatorImpl().diff(from, to);
		return changes.stream().map(c -> c.getString("operation") + " " + c.getString("field") + " " + c.getJsonObject("properties"))
			.reduce("", (a, b) -> a + b + ";");
	}

	@Test
	void rules() {
		String a = "{\"name\":\"a\",\"type\":\"string\"}";
		JsonObject base = model("d", a);
		assertEquals("", diff(base, model("d", a)));
		assertEquals("UPDATEMICROSCHEMA null {\"description\":\"e\"};", diff(base, model("e", a)));
		assertEquals("REMOVEFIELD a null;ADDFIELD b {\"type\":\"html\"};", diff(base, model("d", "{\"name\":\"b\",\"type\":\"html\"}")));
		assertEquals("CHANGEFIELDTYPE a {\"type\":\"number\"};", diff(base, model("d", "{\"name\":\"a\",\"type\":\"number\"}")));
		assertEquals("UPDATEFIELD a {\"label\":\"A\"};", diff(base, model("d", "{\"name\":\"a\",\"type\":\"string\",\"label\":\"A\"}")));
	}
}
