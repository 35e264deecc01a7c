package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntitiesProvider implements DebugInfoProvider {

	@Inject
	public EntitiesProvider(BootstrapInitializer boot, Database db) {
	}
}
