/*
 * Creates jobs and serves them to the job routes. Enqueueing stores a queued job with its type,
 * project, branch and creator, and adds a queued event to the batch. Listing filters jobs by the
 * status and type parameters and sorts them by creation time, and responses copy a fixed set of
 * job properties.
 */
package com.elbedor.mesh.core.data.dao;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.DAOActions;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.parameter.JobParameters;
import com.elbedor.mesh.parameter.client.JobParametersImpl;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Queues the jobs and lists them for the admin routes.
 */
@Singleton
public class JobDao implements DAOActions<HibJob, JsonObject> {

	/**
	 * The event that wakes the job worker.
	 */
	public static final String QUEUED = "mesh.job.queued";

	/**
	 * These keys are copied as they are into every response, as null when the job lacks them.
	 */
	private static final List<String> PROPERTIES = List.of("type", "status", "projectUuid", "branchUuid", "fromVersion", "toVersion", "before", "startDate",
		"stopDate", "completionCount", "completed", "errorMessage", "errorDetail");

	@Inject
	public JobDao() {
	}

	/**
	 * A queued job of that type; the worker is woken once the batch is sent.
	 */
	public HibJob enqueue(Tx tx, EventQueueBatch batch, HibUser creator, JobType type, HibProject project, HibBranch branch) {
		HibJob job = tx.create(HibJob.class);
		job.setOut("CREATOR", creator);
		job.property("type", type.name());
		// Every job starts as queued.
		job.setStatus(JobStatus.queued);
		job.property("projectUuid", project.getUuid());
		job.property("branchUuid", branch == null ? null : branch.getUuid());
		// The event carries only the uuid and type, so the worker has to load the job to read its
		// other properties.
		batch.add(QUEUED, new JsonObject().put("uuid", job.getUuid()).put("type", type.name()));
		return job;
	}

	@Override
	public HibJob loadByUuid(Tx tx, InternalActionContext ac, String uuid) {
		return tx.load(HibJob.class, uuid);
	}

	@Override
	public List<HibJob> loadAll(Tx tx, InternalActionContext ac) {
		// Both filters come from the request parameters, and either may be absent.
		JobParameters parameters = (JobParameters) new JobParametersImpl().setParameter("status", ac.getParameter("status")).setParameter("type", ac.getParameter("type"));
		// Jobs are filtered in memory over all stored jobs, then sorted by creation time with the
		// oldest first.
		return tx.all(HibJob.class).stream().filter(job -> parameters.accepts("status", job.property("status")) && parameters.accepts("type", job.property("type")))
			.sorted(Comparator.comparing(HibBaseElement::getCreated)).collect(Collectors.toList());
	}

	@Override
	public JsonObject transformToRestSync(Tx tx, HibJob job, InternalActionContext ac) {
		JsonObject response = new JsonObject().put("uuid", job.getUuid()).put("created", job.getCreated());
		response.put("creator", job.getCreator() == null ? null : new JsonObject().put("uuid", job.getCreator().getUuid()));
		PROPERTIES.forEach(key -> response.put(key, job.property(key)));
		String warnings = job.property("warnings");
		// Warnings are stored as an encoded JSON array string and returned as an empty array when
		// none are stored.
		return response.put("warnings", warnings == null ? new JsonArray() : new JsonArray(warnings));
	}
}
