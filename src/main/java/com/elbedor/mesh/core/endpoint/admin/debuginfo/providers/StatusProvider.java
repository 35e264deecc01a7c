/*
 * Supplies the status debug entry, the same map that GET /admin/status returns; no transaction is
 * opened here.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.search.index.AdminIndexHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatusProvider implements DebugInfoProvider {

	private final AdminHandler adminHandler;

	@Inject
	public StatusProvider(Database db, AdminIndexHandler adminIndexHandler, AdminHandler adminHandler) {
		this.adminHandler = adminHandler;
	}

	@Override
	public String name() {
		return "status";
	}

	@Override
	public Object content() {
		// The handler encodes the returned map as pretty-printed JSON.
		return adminHandler.status();
	}
}
