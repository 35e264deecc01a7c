/*
 * Uuid and name pair nested in responses; fields that are null are left out of the JSON.
 */
package com.elbedor.mesh.core.rest.common;

import com.elbedor.mesh.core.data.HibNamedElement;
import com.elbedor.mesh.core.data.user.HibUser;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A reference to another element.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Reference {
	public String uuid;
	public String name;

	public Reference() {
	}

	public Reference(String uuid, String name) {
		this.uuid = uuid;
		this.name = name;
	}

	public static Reference of(HibNamedElement element) {
		// A null element gives a null reference, so the enclosing field is omitted.
		return element == null ? null : new Reference(element.getUuid(), element.getName());
	}

	public static Reference of(HibUser user) {
		// Users are referenced by their username.
		return user == null ? null : new Reference(user.getUuid(), user.getUsername());
	}
}
