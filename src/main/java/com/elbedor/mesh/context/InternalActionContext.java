/*
 * Describes one request as action code sees it. Raw accessors give the body, parameters, headers,
 * user uuid and project name. Derived accessors resolve the user, project and branch inside the
 * current transaction. The answer is written as a body with a status, as a model, or as an error.
 * AbstractInternalActionContext builds the derived accessors and JSON sending from the raw ones,
 * and subclasses supply the raw accessors and the transport.
 */
package com.elbedor.mesh.context;

import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.user.HibUser;

import io.vertx.core.json.JsonObject;

/**
 * One request: its body, parameters, user, project and branch, and the answer.
 */
public interface InternalActionContext {

	/**
	 * The raw body as text; getBodyAsJson is built on it.
	 */
	String getBodyAsString();

	/**
	 * The body as JSON, empty when there is none; 400 when it is not JSON.
	 */
	JsonObject getBodyAsJson();

	/**
	 * A path or query parameter, or null.
	 */
	String getParameter(String name);

	String getHeader(String name);

	String getUserUuid();

	/**
	 * The user, loaded in the current transaction.
	 */
	HibUser getUser();

	String getProjectName();

	/**
	 * The project of the request, loaded in the current transaction, or null.
	 */
	HibProject getProject();

	/**
	 * The branch named by ?branch=, else the project's initial branch.
	 */
	HibBranch getBranch();

	void setHeader(String name, String value);

	void send(String body, int status, String contentType);

	/**
	 * Send the model as JSON.
	 */
	void send(Object model, int status);

	void fail(Throwable error);
}
