/*
 * REST form of a branch: its name and references to its project and base branch, on top of the
 * common element fields.
 */
package com.elbedor.mesh.core.rest.branch;

import com.elbedor.mesh.core.rest.common.AbstractResponse;
import com.elbedor.mesh.core.rest.common.Reference;

public class BranchResponse extends AbstractResponse {
	public String name;
	public Reference project;
	public Reference baseBranch;
}
