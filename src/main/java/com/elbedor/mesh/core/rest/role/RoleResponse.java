/*
 * Response body for a role, holding only its name.
 */
package com.elbedor.mesh.core.rest.role;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

public class RoleResponse extends AbstractResponse {
	public String name;
}
