/*
 * Registers the admin routes for status, the local read-only setting and jobs. It also offers
 * status and a consistency check to other callers. GET and POST /admin/config read and write the
 * flag in the shared LocalConfigApi singleton. The job routes delegate to HandlerUtilities with
 * JobDao.
 */
package com.elbedor.mesh.core.endpoint.admin;

import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.cli.CoreVerticleLoader;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckHandler;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckResult;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The server's status and its local settings.
 */
@Singleton
public class AdminHandler {

	private final Mesh mesh;
	private final LocalConfigApi localConfigApi;
	private final Database db;
	private final ConsistencyCheckHandler consistencyCheckHandler;
	private final HandlerUtilities utils;
	private final JobDao jobs;

	@Inject
	public AdminHandler(Mesh mesh, LocalConfigApi localConfigApi, Database db, ConsistencyCheckHandler consistencyCheckHandler, HandlerUtilities utils, JobDao jobs) {
		this.mesh = mesh;
		this.localConfigApi = localConfigApi;
		this.db = db;
		this.consistencyCheckHandler = consistencyCheckHandler;
		this.utils = utils;
		this.jobs = jobs;
	}

	public void registerRoutes(CoreVerticleLoader loader) {
		loader.route(GET, "/admin/status", true, ac -> ac.send(status(), 200));
		loader.route(GET, "/admin/config", true, this::sendConfig);
		loader.route(POST, "/admin/config", true, ac -> {
			try {
				// A body without readOnly keeps the current value, so {} changes nothing. Any
				// RuntimeException, such as a value that is not a boolean, goes to ac.fail instead
				// of escaping the route.
				localConfigApi.setReadOnly(ac.getBodyAsJson().getBoolean("readOnly", localConfigApi.isReadOnly()));
				// The reply shows the setting after the change.
				sendConfig(ac);
			} catch (RuntimeException e) {
				ac.fail(e);
			}
		});
		loader.route(GET, "/admin/jobs", true, this::handleJobs);
		// The job uuid comes from the :jobUuid path parameter.
		loader.route(GET, "/admin/jobs/:jobUuid", true, ac -> utils.readElement(ac, ac.getParameter("jobUuid"), jobs));
	}

	/**
	 * A page of the jobs, filtered by {@code ?status=} and {@code ?type=}.
	 */
	public void handleJobs(InternalActionContext ac) {
		utils.readElementList(ac, jobs);
	}

	/**
	 * The server's status and whether search is configured.
	 */
	public Map<String, Object> status() {
		// Map.of throws on null values, so getStatus must not return null. searchEnabled is true
		// whenever an Elasticsearch URL is set.
		return Map.of("status", mesh.getStatus(), "searchEnabled", mesh.getOptions().elasticsearchUrl != null);
	}

	public ConsistencyCheckResult checkConsistency() {
		// Runs all checks without repair in a transaction of its own, committed by db.tx.
		return db.tx(tx -> consistencyCheckHandler.check(tx, false));
	}

	private void sendConfig(InternalActionContext ac) {
		ac.send(Map.of("readOnly", localConfigApi.isReadOnly()), 200);
	}
}
