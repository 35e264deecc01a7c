package com.elbedor.mesh.core.endpoint.admin.debuginfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DebugInfoUtil {

	@Inject
	public DebugInfoUtil() {
	}
}
