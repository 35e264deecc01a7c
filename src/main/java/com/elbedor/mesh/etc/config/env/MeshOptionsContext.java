/*
 * Exposes an options object, typed to a chosen MeshOptions subtype, to its callers.
 */
package com.elbedor.mesh.etc.config.env;

import com.elbedor.mesh.etc.config.MeshOptions;

public interface MeshOptionsContext<T extends MeshOptions> {
	T getOptions();
}
