package com.elbedor.mesh.demo;

import com.elbedor.mesh.etc.config.MeshOptions;

/**
 * T lets implementations receive a MeshOptions subclass without casting.
 */
public interface MeshDemoOptionsProvider<T extends MeshOptions> {

	/**
	 * Setup the options before launching the mesh instance.
	 * 
	 * @param options
	 * @throws Exception
	 */
	void setupOptions(T options) throws Exception;

}
