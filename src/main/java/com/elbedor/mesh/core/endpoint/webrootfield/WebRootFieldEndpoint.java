/*
 * Registers the project-scoped internal endpoint webrootfield, which reads or writes one field of
 * a node found by its webroot path, and hands GET and POST to the field handler.
 */
package com.elbedor.mesh.core.endpoint.webrootfield;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import io.vertx.core.http.HttpMethod;
import javax.inject.Inject;

public class WebRootFieldEndpoint extends AbstractInternalEndpoint {
	private final WebRootFieldHandler handler;

	@Inject
	public WebRootFieldEndpoint(MeshAuthChainImpl chain, BootstrapInitializer boot, WebRootFieldHandler handler) {
		super("webrootfield", chain);
		this.handler = handler;
	}

	@Override
	protected boolean isProjectEndpoint() {
		return true;
	}

	@Override
	public void registerEndPoints() {
		// The :field segment names the field, and everything after it is the node's webroot path,
		// read as the * parameter.
		route(HttpMethod.GET, "/:field/*", handler::handleGetField);
		route(HttpMethod.POST, "/:field/*", handler::handleUpdateField);
	}
}
