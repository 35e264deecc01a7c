package com.elbedor.mesh.core.endpoint.admin.debuginfo.providers;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckHandler;
import com.elbedor.mesh.core.endpoint.admin.debuginfo.DebugInfoProvider;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsistencyCheckProvider implements DebugInfoProvider {

	@Inject
	public ConsistencyCheckProvider(ConsistencyCheckHandler consistencyCheckHandler, Database db) {
	}
}
