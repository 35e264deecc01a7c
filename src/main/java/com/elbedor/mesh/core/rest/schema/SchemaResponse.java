/*
 * Response body for a schema: name, version, container flag, the names of its segment and display
 * fields, and an untyped field list.
 */
package com.elbedor.mesh.core.rest.schema;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

import java.util.List;

public class SchemaResponse extends AbstractResponse {
	public String name;
	public String version;
	public boolean container;
	public String segmentField;
	public String displayField;
	public List<Object> fields;
}
