/*
 * Handles the project REST actions on top of the generic DAO actions. Creating a project checks
 * the requested schema, then links a new root node, an initial branch named like the project and
 * the default language, and registers a router under the project name. Renaming swaps that router,
 * and deleting removes the router and the project's nodes, content versions, branches and version
 * assignments. Purging queues a version purge job with an optional cut-off time. The project name
 * is the key shared between the graph and the router registry, so every name change must also go
 * through the router calls.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.lang.HibLanguage;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.common.Reference;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.core.rest.project.ProjectResponse;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;

import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectDAOActions extends AbstractDAOActions<HibProject, ProjectResponse> {

	private final MeshOptions options;
	private final RouterStorageRegistryImpl routers;
	private final JobDao jobs;

	@Inject
	public ProjectDAOActions(MeshOptions options, RouterStorageRegistryImpl routers, JobDao jobs) {
		super(HibProject.class, "mesh.project");
		this.options = options;
		this.routers = routers;
		this.jobs = jobs;
	}

	/**
	 * The project with that uuid, else the one with that name.
	 */
	@Override
	public HibProject loadByUuid(Tx tx, InternalActionContext ac, String uuid) {
		// Falls back to a lookup by name, so callers may pass either the uuid or the name in the
		// same parameter.
		HibProject project = super.loadByUuid(tx, ac, uuid);
		return project != null ? project : tx.findFirst(HibProject.class, "name", uuid);
	}

	@Override
	public HibProject create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		// Passing null means no existing element to exclude, since this is a new project.
		String name = uniqueName(tx, ac, null);
		// A body without a schema object gets an empty one, so the missing case falls through to
		// the null check below as a 400 error instead of failing on null.
		String schemaName = ac.getBodyAsJson().getJsonObject("schema", new JsonObject()).getString("name");
		if (schemaName == null) {
			throw error(400, "The schema must be set");
		}
		HibSchema schema = tx.findFirst(HibSchema.class, "name", schemaName);
		if (schema == null) {
			throw error(400, "Schema " + schemaName + " not found");
		}
		// The root node carries the schema and points to the project, and the project points back
		// to it through the root node edge that transformToRestSync reads.
		HibProject project = createElement(tx, ac, name);
		HibNode node = newElement(tx, ac, HibNode.class);
		node.addOut("HAS_SCHEMA", schema);
		node.addOut("ASSIGNED_TO_PROJECT", project);
		project.addOut("HAS_ROOT_NODE", node);
		HibBranch branch = newElement(tx, ac, HibBranch.class);
		branch.setName(name);
		// This flag is what HibProject.getInitialBranch searches for.
		branch.property("initial", true);
		project.addOut("HAS_BRANCH", branch);
		// Links whichever language has the configured default tag; the result of the lookup is not
		// checked.
		project.addOut("HAS_LANGUAGE", tx.findFirst(HibLanguage.class, "languageTag", options.defaultLanguage));
		// The router change is handed to the batch instead of being made directly inside the
		// transaction.
		batch.run(() -> routers.addProjectRouter(name));
		event(batch, "created", project);
		return project;
	}

	@Override
	public void update(Tx tx, HibProject project, InternalActionContext ac, EventQueueBatch batch) {
		String old = project.getName();
		// The project itself is passed, so its own current name is not treated as a clash.
		String name = uniqueName(tx, ac, project);
		project.setName(name);
		project.touch(ac.getUser());
		// Both router calls use captured strings, because the old name is already overwritten on
		// the project when this runs.
		batch.run(() -> {
			routers.removeProjectRouter(old);
			routers.addProjectRouter(name);
		});
		// The event carries the old name, so listeners can find what was renamed.
		event(batch, "updated", project).put("previousName", old);
	}

	@Override
	public void delete(Tx tx, HibProject project, InternalActionContext ac, EventQueueBatch batch) {
		// The linked set keeps the order of collection and drops duplicates, so every element is
		// removed only once.
		Set<HibBaseElement> gone = new LinkedHashSet<>();
		for (HibNode node : project.inAll("ASSIGNED_TO_PROJECT", HibNode.class)) {
			gone.add(node);
			for (HibNodeFieldContainer c : node.getContainers()) {
				// Walks the version chain from each latest container to older ones. It stops at
				// the end of the chain or at a container already collected, so chains shared
				// between branches or languages are walked only once.
				for (; c != null && gone.add(c); c = c.getPreviousVersion()) {
				}
			}
		}
		for (HibBranch branch : project.getBranches()) {
			gone.add(branch);
			gone.addAll(branch.getVersionAssignments());
		}
		// The name is read now because the router lambda may run after the project is removed.
		String name = project.getName();
		// The event is built before anything is removed, so it can still read the project's data.
		event(batch, "deleted", project);
		batch.run(() -> routers.removeProjectRouter(name));
		gone.forEach(HibBaseElement::remove);
		project.remove();
	}

	/**
	 * A job that purges the project's versions made before {@code ?before=} (an ISO date or time), or all without it.
	 */
	public JsonObject purge(Tx tx, HibProject project, InternalActionContext ac, EventQueueBatch batch) {
		String before = ac.getParameter("before");
		Long time;
		try {
			// A 10-character value is parsed as an ISO local date and taken at midnight UTC. Any
			// other value must parse as an ISO instant. Both are turned into epoch milliseconds,
			// and a missing parameter leaves the time null.
			time = before == null ? null : before.length() == 10 ? LocalDate.parse(before).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() : Instant.parse(before).toEpochMilli();
		} catch (DateTimeParseException e) {
			throw error(400, "Invalid date " + before);
		}
		// No branch is given, so the job's branch uuid is null.
		HibJob job = jobs.enqueue(tx, batch, ac.getUser(), JobType.versionpurge, project, null);
		// A null value here is the case with no cut-off.
		job.property("before", time);
		return jobs.transformToRestSync(tx, job, ac);
	}

	@Override
	public ProjectResponse transformToRestSync(Tx tx, HibProject project, InternalActionContext ac) {
		ProjectResponse response = new ProjectResponse().fill(project);
		response.name = project.getName();
		// The reference carries only the root node's uuid.
		response.rootNode = new Reference(project.getBaseNode().getUuid(), null);
		return response;
	}
}
