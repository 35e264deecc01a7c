/*
 * A named group whose roles are the roles with an edge pointing to it.
 */
package com.elbedor.mesh.core.data.group;

import com.elbedor.mesh.core.data.HibNamedElement;
import com.elbedor.mesh.core.data.role.HibRole;

import java.util.List;

public interface HibGroup extends HibNamedElement {

	default List<HibRole> getRoles() {
		// The roles are found through incoming edges, so the edge starts at the role.
		return inAll("HAS_ROLE", HibRole.class);
	}
}
