/*
 * Supplies the consistencyCheck debug entry by running every consistency check in a new
 * transaction. The handler writes the returned result object as JSON.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsistencyCheckProvider implements DebugInfoProvider {

	private final ConsistencyCheckHandler handler;
	private final Database db;

	@Inject
	public ConsistencyCheckProvider(ConsistencyCheckHandler consistencyCheckHandler, Database db) {
		this.handler = consistencyCheckHandler;
		this.db = db;
	}

	@Override
	public String name() {
		return "consistencyCheck";
	}

	@Override
	public Object content() {
		// repair is false, so collecting debug info never deletes elements.
		return db.tx(tx -> handler.check(tx, false));
	}
}
