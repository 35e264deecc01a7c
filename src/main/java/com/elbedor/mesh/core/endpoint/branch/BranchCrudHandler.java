/*
 * CRUD handler for branches built on AbstractCrudHandler. It adds a listing of the branch's schema
 * version assignments, which the migration status debug entry uses.
 */
package com.elbedor.mesh.core.endpoint.branch;

import com.elbedor.mesh.core.action.BranchDAOActions;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.schema.HibSchemaContainer;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.rest.branch.BranchResponse;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BranchCrudHandler extends AbstractCrudHandler<HibBranch, BranchResponse> {

	@Inject
	public BranchCrudHandler(HandlerUtilities utils, BranchDAOActions actions) {
		super(utils, actions);
	}

	/**
	 * The schema and microschema versions assigned to the branch, with migration status and job.
	 */
	public JsonArray migrationStatus(HibBranch branch) {
		JsonArray list = new JsonArray();
		// One entry per assignment, in the order the branch returns them.
		for (HibBranchVersionAssignment a : branch.getVersionAssignments()) {
			HibSchemaVersion v = a.getVersion();
			// A missing version or container yields null fields instead of an exception, so an
			// assignment with no version still appears as {"name":null,"version":null,...} with
			// its status and job uuid.
			HibSchemaContainer c = v == null ? null : v.getContainer();
			list.add(new JsonObject().put("name", c == null ? null : c.getName()).put("version", v == null ? null : v.getVersion())
				.put("status", a.getMigrationStatus()).put("jobUuid", a.getJobUuid()));
		}
		return list;
	}
}
