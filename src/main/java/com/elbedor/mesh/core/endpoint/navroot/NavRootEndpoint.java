/*
 * Registers one project-scoped route that answers any path below navroot with a navigation tree
 * built by NavRootHandler.
 */
package com.elbedor.mesh.core.endpoint.navroot;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import io.vertx.core.http.HttpMethod;
import javax.inject.Inject;

public class NavRootEndpoint extends AbstractInternalEndpoint {
	private final BootstrapInitializer boot;
	private final NavRootHandler handler;

	@Inject
	public NavRootEndpoint(MeshAuthChainImpl chain, BootstrapInitializer boot, NavRootHandler handler) {
		super("navroot", chain);
		this.boot = boot;
		this.handler = handler;
	}

	@Override
	protected boolean isProjectEndpoint() {
		return true;
	}

	@Override
	public void registerEndPoints() {
		// The node actions are looked up through the bootstrap on every request rather than at
		// registration.
		route(HttpMethod.GET, "/*", ac -> handler.handleGetPath(ac, boot.mesh().internal().nodeCrudHandler().actions()));
	}
}
