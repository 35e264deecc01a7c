/*
 * Decides master status from the Hazelcast member set and shares HTTP addresses through a
 * replicated map, so members that are not the master can reach it. start publishes this member's
 * entry; the queries recompute the master on every call.
 */
package com.elbedor.mesh.distributed.coordinator;

import static com.elbedor.mesh.graphdb.cluster.OrientDBClusterManagerImpl.ADDRESSES;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.hazelcast.cluster.Member;
import com.hazelcast.core.HazelcastInstance;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The master is the oldest member of the cluster: all members agree on it, and the next oldest takes over when it leaves.
 */
@Singleton
public class MasterElector {

	private final Lazy<HazelcastInstance> hazelcast;
	private final MeshOptions options;

	@Inject
	public MasterElector(Lazy<HazelcastInstance> hazelcast, MeshOptions options, Database database) {
		this.hazelcast = hazelcast;
		this.options = options;
	}

	/**
	 * Publish the HTTP address of this member to the others.
	 */
	public void start(int httpPort) {
		HazelcastInstance hz = hazelcast.get();
		// Keyed by the member uuid string, the form getMasterAddress looks up; clusterHost h and
		// port 8080 give "h:8080".
		hz.getReplicatedMap(ADDRESSES).put(hz.getCluster().getLocalMember().getUuid().toString(), options.clusterHost + ":" + httpPort);
	}

	public boolean isMaster() {
		return master().localMember();
	}

	public String getMasterAddress() {
		return hazelcast.get().<String, String>getReplicatedMap(ADDRESSES).get(master().getUuid().toString());
	}

	private Member master() {
		// Every member sees the same member order, so all of them pick the same first entry.
		return hazelcast.get().getCluster().getMembers().iterator().next();
	}
}
