/*
 * Declares the server's lifecycle: run builds and boots it, shutdown stops it, and the status
 * string tracks which phase the server is in.
 */
package com.elbedor.mesh;

import com.elbedor.mesh.dagger.MeshComponent;
import com.elbedor.mesh.etc.config.MeshOptions;

/**
 * A mesh server instance.
 */
public interface Mesh {

	MeshOptions getOptions();

	/**
	 * STARTING, READY or SHUTTING_DOWN.
	 */
	String getStatus();

	void setStatus(String status);

	/**
	 * The component that holds the server's parts, for embedders.
	 */
	MeshComponent internal();

	Mesh run() throws Exception;

	void shutdown() throws Exception;
}
