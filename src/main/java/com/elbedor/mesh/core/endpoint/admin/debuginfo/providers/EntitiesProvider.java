/*
 * Supplies the entities debug entry. Within one transaction it lists, for each element type in
 * ElementTypes, the uuid and name of every element and their count.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import com.elbedor.mesh.graphdb.model.ElementTypes;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Per element type the count and the elements (uuid and name).
 */
@Singleton
public class EntitiesProvider implements DebugInfoProvider {

	private final Database db;

	@Inject
	public EntitiesProvider(BootstrapInitializer boot, Database db) {
		this.db = db;
	}

	@Override
	public String name() {
		return "entities";
	}

	@Override
	public Object content() {
		return db.tx(tx -> {
			JsonObject entities = new JsonObject();
			ElementTypes.TYPES.forEach((name, type) -> {
				// A type whose wrapper() is null is left out entirely rather than listed with a
				// count of 0.
				if (type.wrapper() != null) {
					JsonArray list = new JsonArray();
					for (HibBaseElement e : tx.all(type.iface())) {
						// The name is read as a raw property, so an element without one is listed
						// with a null name.
						list.add(new JsonObject().put("uuid", e.getUuid()).put("name", e.property("name")));
					}
					// count is the list's size, so each entry reads like
					// {"count":2,"elements":[...]}.
					entities.put(name, new JsonObject().put("count", list.size()).put("elements", list));
				}
			});
			return entities;
		});
	}
}
