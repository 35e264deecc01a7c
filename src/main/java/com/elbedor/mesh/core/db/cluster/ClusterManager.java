/*
 * Read access to the cluster's members, described as JSON, and to this instance's Hazelcast
 * member.
 */
package com.elbedor.mesh.core.db.cluster;

import com.hazelcast.core.HazelcastInstance;

import io.vertx.core.json.JsonObject;

import java.util.List;

public interface ClusterManager {

	/**
	 * The members, oldest (the master) first: {name, status, address (HTTP host:port), master}.
	 */
	List<JsonObject> getMembers();

	/**
	 * The Hazelcast member of this instance; null while the cluster is off.
	 */
	HazelcastInstance getHazelcast();
}
