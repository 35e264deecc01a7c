/*
 * Reads a project's root node, branches and languages, and picks a branch by the initial flag or
 * by name or uuid.
 */
package com.elbedor.mesh.core.data.project;

import com.elbedor.mesh.core.data.HibNamedElement;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.lang.HibLanguage;
import com.elbedor.mesh.core.data.node.HibNode;

import java.util.List;

public interface HibProject extends HibNamedElement {

	default HibNode getBaseNode() {
		return out("HAS_ROOT_NODE", HibNode.class);
	}

	default List<HibBranch> getBranches() {
		return outAll("HAS_BRANCH", HibBranch.class);
	}

	default HibBranch getInitialBranch() {
		// Finds the branch that ProjectDAOActions.create flags as initial; null when none carries
		// the flag.
		return getBranches().stream().filter(b -> Boolean.TRUE.equals(b.property("initial"))).findFirst().orElse(null);
	}

	/**
	 * The branch with that name or uuid, or null.
	 */
	default HibBranch findBranch(String nameOrUuid) {
		// A name is checked before a uuid on each branch, and the first branch in edge order that
		// matches is returned.
		return getBranches().stream().filter(b -> nameOrUuid.equals(b.getName()) || nameOrUuid.equals(b.getUuid())).findFirst().orElse(null);
	}

	default List<HibLanguage> getLanguages() {
		return outAll("HAS_LANGUAGE", HibLanguage.class);
	}
}
