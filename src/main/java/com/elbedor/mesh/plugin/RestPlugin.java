/*
 * Lets a plugin supply routers under an API name; both routers default to null, so a plugin offers
 * only the ones it overrides.
 */
package com.elbedor.mesh.plugin;

import io.vertx.ext.web.Router;

/**
 * A plugin with routes: the global router is mounted at /api/v2/plugins/&lt;apiName&gt;/, the project router at
 * /api/v2/&lt;project&gt;/plugins/&lt;apiName&gt;/ (the context's "projectName" holds the project); null mounts nothing.
 */
public interface RestPlugin {

	String apiName();

	default Router createGlobalRouter() {
		return null;
	}

	default Router createProjectRouter() {
		return null;
	}
}
