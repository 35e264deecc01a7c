/*
 * Builds the transport-independent parts of a request context from raw accessors that subclasses
 * supply. getBodyAsJson parses getBodyAsString, and getUser and getProject look up entities
 * through Tx.get(). getBranch picks a branch from the project and the branch parameter.
 * send(Object, int) serializes the model to JSON and hands it to the raw send. The static status
 * and errorBody helpers turn any Throwable into an HTTP status and a JSON message, which the
 * subclasses' fail methods use.
 */
package com.elbedor.mesh.context.impl;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.error.GenericRestException;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

/**
 * The part of a request context that does not depend on where the request comes from.
 */
public abstract class AbstractInternalActionContext implements InternalActionContext {

	@Override
	public JsonObject getBodyAsJson() {
		String body = getBodyAsString();
		// A null or blank body counts as an empty object, so callers can read optional keys even
		// when no body was sent.
		if (body == null || body.isBlank()) {
			return new JsonObject();
		}
		try {
			return new JsonObject(body);
		} catch (DecodeException | ClassCastException e) {
			throw GenericRestException.error(400, "The body is not a JSON object");
		}
	}

	@Override
	public HibUser getUser() {
		// Nothing is cached: each call reloads through Tx.get(), so it must run inside a
		// transaction, and getUserUuid is called twice.
		return getUserUuid() == null ? null : Tx.get().load(HibUser.class, getUserUuid());
	}

	@Override
	public HibProject getProject() {
		// The project is the first one whose name property equals the request's project name.
		return getProjectName() == null ? null : Tx.get().findFirst(HibProject.class, "name", getProjectName());
	}

	@Override
	public HibBranch getBranch() {
		// Without a project there is no branch. Without a branch parameter the initial branch is
		// used. ?branch=dev resolves dev through findBranch, and an unknown name is a 400.
		HibProject project = getProject();
		if (project == null) {
			return null;
		}
		String name = getParameter("branch");
		if (name == null) {
			return project.getInitialBranch();
		}
		HibBranch branch = project.findBranch(name);
		if (branch == null) {
			throw GenericRestException.error(400, "Branch " + name + " not found");
		}
		return branch;
	}

	@Override
	public void send(Object model, int status) {
		// A null model is sent as a null body, which the raw send handles as no content; the JSON
		// content type is passed either way.
		send(model == null ? null : Json.encodePrettily(model), status, "application/json; charset=utf-8");
	}

	/**
	 * The status and JSON body of an error.
	 */
	protected static int status(Throwable error) {
		// Only a GenericRestException carries its own status; any other Throwable maps to 500.
		return error instanceof GenericRestException ? ((GenericRestException) error).getStatus() : 500;
	}

	protected static String errorBody(Throwable error) {
		// Falls back to toString when the message is null, so the JSON always has a non-null
		// message.
		String message = error.getMessage() == null ? error.toString() : error.getMessage();
		return new JsonObject().put("message", message).encodePrettily();
	}
}
