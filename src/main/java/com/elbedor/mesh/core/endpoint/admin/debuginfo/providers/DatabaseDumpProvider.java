/*
 * Supplies the databaseDump debug entry: the full vertex and edge dump from DebugInfoUtil, taken
 * in a transaction of its own.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoUtil;
import io.vertx.reactivex.core.Vertx;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseDumpProvider implements DebugInfoProvider {

	private final Database db;
	private final DebugInfoUtil util;

	@Inject
	public DatabaseDumpProvider(AdminHandler adminHandler, Database db, DebugInfoUtil util, Vertx vertx) {
		this.db = db;
		this.util = util;
	}

	@Override
	public String name() {
		return "databaseDump";
	}

	@Override
	public Object content() {
		// The whole dump is built in memory as one JsonArray before it goes into the zip, so its
		// size grows with the graph.
		return db.tx(util::dumpGraph);
	}
}
