/*
 * Reads a branch's project, its base branch and the schema versions assigned to it, and can assign
 * one more version.
 */
package com.elbedor.mesh.core.data.branch;

import com.elbedor.mesh.core.data.HibNamedElement;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Tx;

import java.util.List;

public interface HibBranch extends HibNamedElement {

	default HibProject getProject() {
		// The project is found by following the project's outgoing branch edge backwards.
		return in("HAS_BRANCH", HibProject.class);
	}

	default HibBranch getBaseBranch() {
		return out("BASE_BRANCH", HibBranch.class);
	}

	/**
	 * The schema and microschema versions assigned to this branch.
	 */
	default List<HibBranchVersionAssignment> getVersionAssignments() {
		return outAll("HAS_VERSION", HibBranchVersionAssignment.class);
	}

	default void assign(HibSchemaVersion version) {
		// Each call makes a new assignment, even if the version is already assigned; nothing is
		// checked or replaced.
		HibBranchVersionAssignment assignment = Tx.get().create(HibBranchVersionAssignment.class);
		assignment.setOut("ASSIGNED_VERSION", version);
		addOut("HAS_VERSION", assignment);
	}
}
