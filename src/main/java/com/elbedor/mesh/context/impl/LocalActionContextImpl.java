/*
 * Runs a handler in-process instead of over HTTP. The body and parameters are given to the
 * constructor, and the user is always the one named admin. Headers are neither read nor written.
 * Whatever the handler sends or fails with is kept, and afterwards getResponse returns the sent
 * body or rethrows the failure as a GenericRestException.
 */
package com.elbedor.mesh.context.impl;

import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.error.GenericRestException;

import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * An in-process request of the admin user; it keeps what the handler sends.
 */
public class LocalActionContextImpl extends AbstractInternalActionContext {

	private final String projectName;
	private final JsonObject body;
	private final List<String> parameters;
	private String response;
	private GenericRestException error;

	/**
	 * The parameters are given as name, value, name, value, …
	 */
	public LocalActionContextImpl(String projectName, JsonObject body, String... parameters) {
		this.projectName = projectName;
		this.body = body;
		this.parameters = List.of(parameters);
	}

	@Override
	public String getBodyAsString() {
		// The JSON body is re-encoded to text so the inherited getBodyAsJson can parse it like an
		// HTTP body.
		return body == null ? null : body.encode();
	}

	@Override
	public String getParameter(String name) {
		int i = parameters.indexOf(name);
		// indexOf finds the first matching entry, and only an even index is a name. A match on a
		// value, or no match at all (-1 % 2 is -1), gives null.
		return i % 2 == 0 ? parameters.get(i + 1) : null;
	}

	@Override
	public String getHeader(String name) {
		return null;
	}

	@Override
	public String getUserUuid() {
		// Looked up in the current transaction on each call.
		return Tx.get().findFirst(HibUser.class, "username", "admin").getUuid();
	}

	@Override
	public String getProjectName() {
		return projectName;
	}

	@Override
	public void setHeader(String name, String value) {
	}

	@Override
	public void send(String body, int status, String contentType) {
		// A null body is kept as {}, and a later send replaces an earlier one.
		response = body == null ? "{}" : body;
	}

	@Override
	public void fail(Throwable e) {
		// The original error's status is kept, and the original error is attached as the cause.
		error = new GenericRestException(status(e), e.getMessage());
		error.initCause(e);
	}

	/**
	 * The body the handler sent ({} for none); throws the error it failed with.
	 */
	public String getResponse() {
		// A recorded failure wins over any body that was also sent.
		if (error != null) {
			throw error;
		}
		return response;
	}
}
