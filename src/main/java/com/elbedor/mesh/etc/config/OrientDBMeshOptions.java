/*
 * Reads MESH_GRAPH_DB_DIRECTORY after all the base variables; the override returns the subclass
 * type, so chained calls keep it.
 */
package com.elbedor.mesh.etc.config;

/**
 * The options the server runs with: those of {@link MeshOptions} plus the graph storage directory (unset: in memory).
 */
public class OrientDBMeshOptions extends MeshOptions {
	public String graphDbDirectory;

	@Override
	public OrientDBMeshOptions applyEnv() {
		super.applyEnv();
		graphDbDirectory = env("MESH_GRAPH_DB_DIRECTORY", graphDbDirectory, s -> s);
		return this;
	}
}
