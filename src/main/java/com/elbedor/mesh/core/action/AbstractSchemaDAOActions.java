/*
 * Adds versioned models to schema-like containers. Subclasses turn the request into a JSON model,
 * and the shared create, update and delete keep version elements linked from the container by
 * HAS_VERSION. Creating stores version 1.0. An update that changes the model adds the next major
 * version and moves every branch assignment of the previous latest version onto it, queuing one
 * migration job of the configured type per branch. Deletion removes each version with its
 * assignments before the container itself.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.schema.HibSchemaContainer;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * T is the container type and R its REST response; jobType decides which migration jobs updates
 * enqueue.
 */
public abstract class AbstractSchemaDAOActions<T extends HibSchemaContainer, R> extends AbstractDAOActions<T, R> {

	private final JobType jobType;
	private final JobDao jobs;

	protected AbstractSchemaDAOActions(Class<T> type, String eventPrefix, JobType jobType, JobDao jobs) {
		super(type, eventPrefix);
		this.jobType = jobType;
		this.jobs = jobs;
	}

	/**
	 * Builds and validates the model from the request. self is null on create and the element on
	 * update, so name checks can exclude the element itself.
	 */
	public abstract JsonObject model(Tx tx, InternalActionContext ac, T self);

	/**
	 * The field names; 400 for a missing or duplicate name or a type not among the types.
	 */
	protected static Set<String> fieldNames(JsonArray fields, Set<String> types) {
		Set<String> names = new HashSet<>();
		for (Object field : fields) {
			String name = ((JsonObject) field).getString("name");
			// names.add returns false on a repeat, so two fields named title fail on the second
			// one; a field with an unknown type fails as well.
			if (name == null || !names.add(name) || !types.contains(((JsonObject) field).getString("type"))) {
				throw error(400, "Missing or duplicate name or invalid type of field " + field);
			}
		}
		return names;
	}

	@Override
	public T create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject model = model(tx, ac, null);
		// The name comes from the model that model() already checked.
		T element = createElement(tx, ac, model.getString("name"));
		addVersion(tx, ac, element, model, "1.0");
		event(batch, "created", element);
		return element;
	}

	@Override
	public void update(Tx tx, T element, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject model = model(tx, ac, element);
		HibSchemaVersion latest = element.getLatestVersion();
		// An unchanged model adds no version, moves no assignment, fires no event and does not
		// touch the element.
		if (model.equals(latest.getModel())) {
			return;
		}
		// Only the major part counts: 3.0 becomes 4.0, and a minor part is dropped, so 2.5 becomes
		// 3.0.
		HibSchemaVersion version = addVersion(tx, ac, element, model, (Integer.parseInt(latest.getVersion().split("\\.")[0]) + 1) + ".0");
		// Assignments are found through the old latest version's incoming ASSIGNED_VERSION edges
		// and rewired one by one to the new version.
		latest.inAll("ASSIGNED_VERSION", HibBranchVersionAssignment.class).forEach(a -> assign(tx, ac, batch, a, version));
		// The name is taken from the new model only after the versions and assignments are in
		// place.
		element.setName(model.getString("name"));
		element.touch(ac.getUser());
		event(batch, "updated", element);
	}

	/**
	 * Removes the element with its versions and the branches' assignments of them; subclasses check first that nothing uses it.
	 */
	@Override
	public void delete(Tx tx, T element, InternalActionContext ac, EventQueueBatch batch) {
		// The event is queued first, while the element's uuid and name can still be read.
		event(batch, "deleted", element);
		element.getVersions().forEach(version -> {
			// Each version's incoming assignments are removed before the version itself.
			version.inAll("ASSIGNED_VERSION", HibBranchVersionAssignment.class).forEach(HibBranchVersionAssignment::remove);
			version.remove();
		});
		element.remove();
	}

	/**
	 * A branch that used the previous version gets the new one, and a job that migrates its contents.
	 */
	protected void assign(Tx tx, InternalActionContext ac, EventQueueBatch batch, HibBranchVersionAssignment assignment, HibSchemaVersion version) {
		HibBranch branch = assignment.getBranch();
		// One job per assigned branch, for that branch's project, enqueued by the request's user.
		HibJob job = jobs.enqueue(tx, batch, ac.getUser(), jobType, branch.getProject(), branch);
		// Read before the assignment is rewired below, so fromVersion is still the old version.
		job.property("fromVersion", assignment.getVersion().getUuid());
		job.property("toVersion", version.getUuid());
		assignment.setOut("ASSIGNED_VERSION", version);
		// The assignment is marked queued and linked to its job by uuid.
		assignment.setMigrationStatus(JobStatus.queued.name());
		assignment.setJobUuid(job.getUuid());
	}

	private HibSchemaVersion addVersion(Tx tx, InternalActionContext ac, T element, JsonObject model, String number) {
		// Versions get creator and editor like other elements, and the model is stored as an
		// encoded string property.
		HibSchemaVersion version = newElement(tx, ac, HibSchemaVersion.class);
		version.property("version", number);
		version.property("model", model.encode());
		element.addOut("HAS_VERSION", version);
		return version;
	}
}
