/*
 * Answers master questions for request handling by passing them to MasterElector, which reads the
 * live Hazelcast membership on every call, so a change of master shows at once.
 */
package com.elbedor.mesh.distributed.coordinator;

import javax.inject.Singleton;

/**
 * Which member is the master, for the requests that must reach it.
 */
@Singleton
public class Coordinator {

	private final MasterElector elector;

	public Coordinator(MasterElector elector) {
		this.elector = elector;
	}

	public boolean isMaster() {
		return elector.isMaster();
	}

	/**
	 * The HTTP address (host:port) of the master; null until it has published it.
	 */
	public String getMasterAddress() {
		return elector.getMasterAddress();
	}
}
