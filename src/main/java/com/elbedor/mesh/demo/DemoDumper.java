package com.elbedor.mesh.demo;

import com.elbedor.mesh.dagger.MeshComponent;

import java.io.IOException;

/**
 * Dumper for demo data. Each demo/example may implement a dumper.
 */
public interface DemoDumper {

	/**
	 * Initialise the dump. This will setup the database, elasticsearch and the defined search index configuration. After this method returns any CRUD action can
	 * be performed and indexed.
	 * 
	 * @throws Exception
	 */
	void init() throws Exception;

	/**
	 * Create the initial content for the dump. This method will invoke the CRUD operations in order to setup the initial content.
	 * 
	 * @throws Exception
	 */
	void dump() throws Exception;

	/**
	 * Return the {@link MeshComponent} for the replaced instance.
	 * @return
	 */
	MeshComponent getMeshInternal();

	/**
	 * Cleanup and shutdown after the dump has been completed.
	 * 
	 * @throws IOException
	 */
	void cleanup() throws IOException;

}
