/*
 * Read accessors for a user element, built on the base element's generic property and edge
 * lookups.
 */
package com.elbedor.mesh.core.data.user;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.group.HibGroup;
import com.elbedor.mesh.core.data.role.HibRole;

import java.util.LinkedHashSet;
import java.util.Set;

public interface HibUser extends HibBaseElement {

	default String getUsername() {
		return property("username");
	}

	default String getPasswordHash() {
		return property("passwordHash");
	}

	default boolean isAdmin() {
		// A missing or non-Boolean admin property reads as false.
		return Boolean.TRUE.equals(property("admin"));
	}

	default Set<HibRole> getRoles() {
		// Roles come from every group reached by an incoming HAS_USER edge. The LinkedHashSet
		// drops roles that several groups share and keeps first-seen order.
		Set<HibRole> roles = new LinkedHashSet<>();
		for (HibGroup group : inAll("HAS_USER", HibGroup.class)) {
			roles.addAll(group.getRoles());
		}
		return roles;
	}
}
