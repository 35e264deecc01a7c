/*
 * REST form of a microschema version: name, description, version and field definitions, plus the
 * common element fields.
 */
package com.elbedor.mesh.core.rest.microschema.impl;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

import java.util.List;

public class MicroschemaResponse extends AbstractResponse {
	public String name;
	public String description;
	public String version;
	public List<Object> fields;
}
