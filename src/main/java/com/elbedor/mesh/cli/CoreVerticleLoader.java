/*
 * Wires the HTTP layer. loadVerticles lets each endpoint register its routes, adds the auth,
 * search and plugin routes, and then deploys a verticle that starts the server on the root router,
 * blocking until it listens. Every route made through route runs its handler on a worker thread
 * with an InternalActionContext wrapping the routing context, behind the auth check when secure is
 * true. The verticle writes the server field and getPort reads it.
 */
package com.elbedor.mesh.cli;

import static io.vertx.core.http.HttpMethod.DELETE;
import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.impl.InternalRoutingActionContextImpl;
import com.elbedor.mesh.core.endpoint.admin.plugin.PluginHandler;
import com.elbedor.mesh.core.endpoint.auth.AuthenticationRestHandler;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import com.elbedor.mesh.search.index.AbstractSearchHandler;
import com.elbedor.mesh.search.index.AdminIndexHandler;

import io.vertx.core.AbstractVerticle;
import io.vertx.core.Handler;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServer;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Registers the routes and deploys the verticle that starts the HTTP server.
 */
public class CoreVerticleLoader {

	private final Vertx vertx;
	private final MeshOptions options;
	private final RouterStorageRegistryImpl storage;
	private final MeshAuthChainImpl chain;
	private final AuthenticationRestHandler authHandler;
	private final PluginHandler pluginHandler;
	private final List<AbstractInternalEndpoint> endpoints;
	private final AdminIndexHandler adminIndexHandler;
	private final Map<String, AbstractSearchHandler<?, ?>> searchHandlers;
	/**
	 * Optional; when set, it sees every API request first.
	 */
	private final Handler<RoutingContext> delegator;
	private HttpServer server;

	public CoreVerticleLoader(Vertx vertx, MeshOptions options, RouterStorageRegistryImpl storage, MeshAuthChainImpl chain,
		AuthenticationRestHandler authHandler, PluginHandler pluginHandler, List<AbstractInternalEndpoint> endpoints, AdminIndexHandler adminIndexHandler,
		Map<String, AbstractSearchHandler<?, ?>> searchHandlers, Handler<RoutingContext> delegator) {
		this.vertx = vertx;
		this.options = options;
		this.storage = storage;
		this.chain = chain;
		this.authHandler = authHandler;
		this.pluginHandler = pluginHandler;
		this.endpoints = endpoints;
		this.adminIndexHandler = adminIndexHandler;
		this.searchHandlers = searchHandlers;
		this.delegator = delegator;
	}

	public void loadVerticles() throws Exception {
		if (delegator != null) {
			// Order -1 puts it ahead of routes added with the default order; it must call next for
			// those routes to run.
			storage.getApiRouter().route().order(-1).handler(delegator);
		}
		// Endpoints register before the global routes below; on a shared router, Vert.x matches
		// routes in the order they were added.
		endpoints.forEach(endpoint -> endpoint.init(storage));
		route(POST, "/auth/login", false, authHandler::handleLogin);
		route(GET, "/auth/me", true, authHandler::handleMe);
		route(POST, "/search/sync", true, adminIndexHandler::handleSync);
		route(POST, "/search/clear", true, adminIndexHandler::handleClear);
		route(GET, "/search/status", true, adminIndexHandler::handleStatus);
		// The type nodes is searched per project, so it goes on the project router; other types go
		// on the API router, each at /search/ plus the type.
		searchHandlers.forEach((type, handler) -> route(type.equals("nodes") ? storage.getProjectRouter() : storage.getApiRouter(), POST,
			"/search/" + type, true, handler::search));
		route(GET, "/admin/plugins", true, pluginHandler::handleList);
		route(POST, "/admin/plugins", true, pluginHandler::handleDeploy);
		route(DELETE, "/admin/plugins/:id", true, pluginHandler::handleUndeploy);
		vertx.deployVerticle(new AbstractVerticle() {
			@Override
			public void start(Promise<Void> startPromise) {
				// A bind failure fails the deployment with an IOException naming the port; get
				// below then throws it wrapped in ExecutionException, which MeshImpl.main unwraps.
				vertx.createHttpServer().requestHandler(storage.getRoot()).listen(options.httpPort, options.httpHost).onSuccess(s -> {
					// Stored before the promise completes, so getPort works once loadVerticles
					// returns.
					server = s;
					startPromise.complete();
				}).onFailure(e -> startPromise.fail(new IOException("Port " + options.httpPort + ": " + e.getMessage(), e)));
			}
		}).toCompletionStage().toCompletableFuture().get();
	}

	/**
	 * A global route of a handler that has no endpoint class, run on a worker thread.
	 */
	public Route route(HttpMethod method, String path, boolean secure, Handler<InternalActionContext> handler) {
		return route(storage.getApiRouter(), method, path, secure, handler);
	}

	public Route route(Router router, HttpMethod method, String path, boolean secure, Handler<InternalActionContext> handler) {
		// The auth handler is added before the blocking handler, so it runs first and can end the
		// request with a 401.
		Route route = router.route(method, path);
		if (secure) {
			chain.secure(route);
		}
		// false lets requests on this route run concurrently on worker threads rather than one at
		// a time.
		return route.blockingHandler(rc -> handler.handle(new InternalRoutingActionContextImpl(rc)), false);
	}

	/**
	 * The port the server listens on (the one of the options, or the one chosen for port 0).
	 */
	public int getPort() {
		// Valid only after loadVerticles has returned; before that, server is null.
		return server.actualPort();
	}
}
