/*
 * Keeps branches inside the project of the request. Loading and listing go through that project
 * rather than the whole database, and creation reads a name and an optional base branch from the
 * body. A new branch takes the schema version assignments of its base and queues a branch job for
 * the project and the new branch. Update and delete keep the interface's 405 default.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.branch.BranchResponse;
import com.elbedor.mesh.core.rest.common.Reference;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BranchDAOActions extends AbstractDAOActions<HibBranch, BranchResponse> {

	private final JobDao jobs;

	@Inject
	public BranchDAOActions(JobDao jobs) {
		super(HibBranch.class, "mesh.branch");
		this.jobs = jobs;
	}

	/**
	 * The branch of the request's project with that uuid or name, or null.
	 */
	@Override
	public HibBranch loadByUuid(Tx tx, InternalActionContext ac, String uuid) {
		// Because findBranch matches by name as well, create reuses this method as its uniqueness
		// check.
		return ac.getProject().findBranch(uuid);
	}

	@Override
	public List<HibBranch> loadAll(Tx tx, InternalActionContext ac) {
		return ac.getProject().getBranches();
	}

	/**
	 * A branch of the request's project, based on the named branch (else the initial one) whose versions it takes; a branch job copies its nodes.
	 */
	@Override
	public HibBranch create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		HibProject project = ac.getProject();
		JsonObject body = ac.getBodyAsJson();
		String name = body.getString("name");
		if (name == null || name.isBlank()) {
			throw error(400, "The name must be set");
		}
		// The name is checked within the request's project only; a name equal to an existing
		// branch's uuid also counts as taken.
		if (loadByUuid(tx, ac, name) != null) {
			throw error(409, "The name " + name + " is already taken");
		}
		Object ref = body.getValue("baseBranch");
		// baseBranch may be a reference object, where uuid wins over name, or a plain string, so
		// {"name":"dev"} and "dev" both give dev.
		String baseName = ref instanceof JsonObject ? ((JsonObject) ref).getString("uuid", ((JsonObject) ref).getString("name")) : (String) ref;
		// No baseBranch means the initial branch, and a base that cannot be found is a 400, all
		// before anything is created.
		HibBranch base = baseName == null ? project.getInitialBranch() : loadByUuid(tx, ac, baseName);
		if (base == null) {
			throw error(400, "Base branch " + baseName + " not found");
		}
		HibBranch branch = createElement(tx, ac, name);
		branch.setOut("BASE_BRANCH", base);
		project.addOut("HAS_BRANCH", branch);
		// The new branch is assigned every schema version its base has at this moment.
		base.getVersionAssignments().forEach(a -> branch.assign(a.getVersion()));
		// The job is queued only after the branch is linked to its project and base.
		jobs.enqueue(tx, batch, ac.getUser(), JobType.branch, project, branch);
		event(batch, "created", branch);
		return branch;
	}

	@Override
	public BranchResponse transformToRestSync(Tx tx, HibBranch branch, InternalActionContext ac) {
		// fill sets the shared element fields, and the name and the project and base references
		// are added after it.
		BranchResponse response = new BranchResponse().fill(branch);
		response.name = branch.getName();
		response.project = Reference.of(branch.getProject());
		response.baseBranch = Reference.of(branch.getBaseBranch());
		return response;
	}
}
