/*
 * Decides per request whether to handle it locally or re-issue it to the master with the shared
 * HTTP client, copying the master's status, headers and body into this response. Failures end with
 * 503 when the master's address is unknown and 502 when the call itself fails.
 */
package com.elbedor.mesh.distributed.coordinator.proxy;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.impl.InternalRoutingActionContextImpl;
import com.elbedor.mesh.distributed.coordinator.Coordinator;
import com.elbedor.mesh.etc.config.MeshOptions;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpClient;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.RequestOptions;
import io.vertx.ext.web.RoutingContext;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * On a member that is not the master, forwards the requests of the coordinator mode (CUD: writes, ALL: all) to the master and passes its answer back.
 */
@Singleton
public class ClusterEnabledRequestDelegatorImpl implements Handler<RoutingContext> {

	/**
	 * Marks forwarded requests, so the receiving member handles them locally and a request is
	 * forwarded at most once.
	 */
	private static final String FORWARDED = "X-Mesh-Forwarded-By";

	private final Coordinator coordinator;
	private final MeshOptions options;
	private final HttpClient client;

	@Inject
	public ClusterEnabledRequestDelegatorImpl(Coordinator coordinator, Vertx vertx, MeshOptions options) {
		this.coordinator = coordinator;
		this.options = options;
		this.client = vertx.createHttpClient();
	}

	@Override
	public void handle(RoutingContext rc) {
		HttpServerRequest request = rc.request();
		// Only ALL and CUD forward. With CUD, GET stays local and every other method goes to the
		// master; any other mode, including the default DISABLED, keeps everything local.
		String mode = options.coordinatorMode;
		String path = rc.normalizedPath();
		// Health and cluster status tell about this member, so they stay local.
		if (!("ALL".equals(mode) || "CUD".equals(mode) && request.method() != HttpMethod.GET) || request.headers().contains(FORWARDED)
			|| path.contains("/health/") || path.contains("/admin/cluster/") || coordinator.isMaster()) {
			rc.next();
			return;
		}
		String master = coordinator.getMasterAddress();
		if (master == null) {
			new InternalRoutingActionContextImpl(rc).fail(error(503, "The master is not known yet"));
			return;
		}
		// Host is dropped so the client sets the master's own, and Content-Length is dropped
		// because the body is sent anew and its length set again.
		MultiMap headers = MultiMap.caseInsensitiveMultiMap().addAll(request.headers()).remove("Host").remove("Content-Length").add(FORWARDED, options.nodeName);
		Buffer body = rc.body().buffer();
		client.request(new RequestOptions().setMethod(request.method()).setAbsoluteURI("http://" + master + request.uri()).setHeaders(headers))
			.compose(forward -> body == null ? forward.send() : forward.send(body))
			.compose(answer -> answer.body().onSuccess(b -> rc.response().setStatusCode(answer.statusCode()).headers().addAll(answer.headers()).remove("Transfer-Encoding")))
			.onSuccess(b -> rc.response().end(b))
			.onFailure(e -> new InternalRoutingActionContextImpl(rc).fail(error(502, "The master could not be reached: " + e.getMessage())));
	}
}
