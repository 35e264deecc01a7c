package com.elbedor.mesh.demo;

import com.elbedor.mesh.test.MeshOptionsProvider;

/**
 * Context provider which is used in order to setup a custom {@link DemoDumper}.
 */
public interface MeshDemoContextProvider extends MeshOptionsProvider {

	/**
	 * The class name comes from the demoContextProviderClass system property. When the property is
	 * unset, null is passed on to spawnProviderInstance unchanged.
	 */
	public static final String ENV_DEMO_CONTEXT_PROVIDER_CLASS = "demoContextProviderClass";

	DemoDumper getDumper();

	/**
	 * Return the demo context provider implementation as configured in the -DdemoContextProviderClass system property.
	 * 
	 * @return
	 */
	static MeshDemoContextProvider getProvider() {
		return MeshOptionsProvider.spawnProviderInstance(System.getProperty(ENV_DEMO_CONTEXT_PROVIDER_CLASS), MeshDemoContextProvider.class);
	}
}
