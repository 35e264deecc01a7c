/*
 * Contract for one section of the debug info archive: the name that selects it and the content
 * written under it.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo;

public interface DebugInfoProvider {

	/**
	 * The name that ?include= selects; the zip entry is name.json.
	 */
	String name();

	/**
	 * JSON text, or a model that is written as JSON.
	 */
	Object content();
}
