package com.elbedor.mesh.core.rest.project;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

public class ProjectResponse extends AbstractResponse {
	public String name;
}
