/*
 * REST form of a group: its name and references to its roles, besides the common element fields.
 */
package com.elbedor.mesh.core.rest.group;

import com.elbedor.mesh.core.rest.common.AbstractResponse;
import com.elbedor.mesh.core.rest.common.Reference;

import java.util.List;

public class GroupResponse extends AbstractResponse {
	public String name;
	public List<Reference> roles;
}
