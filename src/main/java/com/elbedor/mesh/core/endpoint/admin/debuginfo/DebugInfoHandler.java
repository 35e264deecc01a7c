package com.elbedor.mesh.core.endpoint.admin.debuginfo;

import com.elbedor.mesh.core.db.Database;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DebugInfoHandler {

	@Inject
	public DebugInfoHandler(Set<DebugInfoProvider> debugInfoProviders, Database db) {
	}
}
