/*
 * Base for REST endpoints. init picks the project or API router from the storage registry, then
 * calls registerEndPoints, whose route calls build routes on that router. Each route is secured by
 * the auth chain and runs its handler on a worker thread with an InternalActionContext. For
 * non-GET routes, every request checks both the local config and the database for read-only mode
 * and fails with 503 if either is set. localConfigApi and db come from the members injector and
 * must be set before requests arrive.
 */
package com.elbedor.mesh.router.route;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.impl.InternalRoutingActionContextImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.core.rest.error.GenericRestException;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;

import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;

/**
 * Base of every endpoint: its routes are secured by the auth chain, and writes are refused with 503 while the instance is read-only.
 */
public abstract class AbstractInternalEndpoint {

	protected LocalConfigApi localConfigApi;
	protected Database db;
	protected final String basePath;
	protected final MeshAuthChainImpl chain;
	private Router router;

	protected AbstractInternalEndpoint(String basePath, MeshAuthChainImpl chain) {
		this.basePath = basePath;
		this.chain = chain;
	}

	/**
	 * True for endpoints that are mounted in the project router.
	 */
	protected boolean isProjectEndpoint() {
		return false;
	}

	public void init(RouterStorageRegistryImpl storage) {
		// router is null until this line runs, so route must only be called from registerEndPoints
		// or later.
		router = isProjectEndpoint() ? storage.getProjectRouter() : storage.getApiRouter();
		registerEndPoints();
	}

	public abstract void registerEndPoints();

	/**
	 * A secured route at basePath + path, whose handler runs on a worker thread.
	 */
	protected Route route(HttpMethod method, String path, Handler<InternalActionContext> handler) {
		// An empty base path and path give the regex /?, which matches the mount point with or
		// without a trailing slash; otherwise "users" and "/:uuid" give /users/:uuid.
		Route route = basePath.isEmpty() && path.isEmpty() ? router.routeWithRegex(method, "/?") : router.route(method, "/" + basePath + path);
		chain.secure(route);
		boolean write = method != HttpMethod.GET;
		// Passing false lets requests on this route run in parallel on worker threads instead of
		// in order.
		return route.blockingHandler(rc -> {
			InternalActionContext ac = new InternalRoutingActionContextImpl(rc);
			if (write && (localConfigApi.isReadOnly() || db.isReadOnly())) {
				ac.fail(GenericRestException.error(503, "The instance is read-only"));
			} else {
				handler.handle(ac);
			}
		}, false);
	}
}
