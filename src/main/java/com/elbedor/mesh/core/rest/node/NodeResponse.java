/*
 * Response body for a node with public fields: project and parent references, a schema map, the
 * node's language and available languages, its version and untyped field values.
 */
package com.elbedor.mesh.core.rest.node;

import com.elbedor.mesh.core.rest.common.AbstractResponse;
import com.elbedor.mesh.core.rest.common.Reference;

import java.util.List;
import java.util.Map;

public class NodeResponse extends AbstractResponse {
	public Reference project;
	public Map<String, String> schema;
	public Reference parentNode;
	public String language;
	public List<String> availableLanguages;
	public String version;
	public Map<String, Object> fields;
}
