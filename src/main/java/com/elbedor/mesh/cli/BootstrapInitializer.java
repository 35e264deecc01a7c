/*
 * Contract of the boot step: init runs the startup for a server, mesh returns the server passed to
 * it, and shutdown stops it.
 */
package com.elbedor.mesh.cli;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.etc.config.MeshOptions;

/**
 * Brings the server up: database, changelogs, initial data, search, plugins and HTTP.
 */
public interface BootstrapInitializer {

	void init(Mesh mesh, MeshOptions options) throws Exception;

	/**
	 * True once {@link #init} has finished.
	 */
	boolean isInitialized();

	Mesh mesh();

	void shutdown();
}
