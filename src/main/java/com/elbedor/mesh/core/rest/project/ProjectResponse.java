/*
 * Response body for a project, holding its name and a reference to its root node.
 */
package com.elbedor.mesh.core.rest.project;

import com.elbedor.mesh.core.rest.common.AbstractResponse;
import com.elbedor.mesh.core.rest.common.Reference;

public class ProjectResponse extends AbstractResponse {
	public String name;
	public Reference rootNode;
}
