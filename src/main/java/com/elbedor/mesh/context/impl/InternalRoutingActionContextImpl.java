/*
 * Adapts a Vert.x RoutingContext to the request context. The body, parameters and headers come
 * from the HTTP request. The user uuid and project name are values stored in the routing context
 * under userUuid and projectName. Answers and errors are written to the HTTP response.
 */
package com.elbedor.mesh.context.impl;

import io.vertx.ext.web.RoutingContext;

/**
 * A request that came in over HTTP.
 */
public class InternalRoutingActionContextImpl extends AbstractInternalActionContext {

	private final RoutingContext rc;

	public InternalRoutingActionContextImpl(RoutingContext rc) {
		this.rc = rc;
	}

	public RoutingContext getRoutingContext() {
		return rc;
	}

	@Override
	public String getBodyAsString() {
		return rc.body().asString();
	}

	@Override
	public String getParameter(String name) {
		String value = rc.pathParam(name);
		// A path parameter wins over a query parameter of the same name.
		return value != null ? value : rc.queryParams().get(name);
	}

	@Override
	public String getHeader(String name) {
		return rc.request().getHeader(name);
	}

	@Override
	public String getUserUuid() {
		return rc.get("userUuid");
	}

	@Override
	public String getProjectName() {
		return rc.get("projectName");
	}

	@Override
	public void setHeader(String name, String value) {
		rc.response().putHeader(name, value);
	}

	@Override
	public void send(String body, int status, String contentType) {
		// A send or fail after the response has ended is ignored, so only the first answer is
		// written.
		if (rc.response().ended()) {
			return;
		}
		rc.response().setStatusCode(status);
		// A null body ends the response without setting a Content-Type header.
		if (body == null) {
			rc.response().end();
		} else {
			rc.response().putHeader("Content-Type", contentType).end(body);
		}
	}

	@Override
	public void fail(Throwable error) {
		// The status comes from the error type and the body is a JSON message, through the shared
		// helpers.
		send(errorBody(error), status(error), "application/json; charset=utf-8");
	}
}
