/*
 * Joins this process to the cluster. startVertx builds a Hazelcast configuration from the options,
 * starts a clustered Vert.x on it and keeps the Hazelcast manager, which getHazelcast and
 * getMembers then read. Before startVertx there is no Hazelcast instance, so getHazelcast returns
 * null and getMembers reports this instance alone, as master.
 */
package com.elbedor.mesh.graphdb.cluster;

import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.hazelcast.cluster.Member;
import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.HazelcastInstance;

import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.core.json.JsonObject;
import io.vertx.spi.cluster.hazelcast.ConfigUtil;
import io.vertx.spi.cluster.hazelcast.HazelcastClusterManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * The cluster over an embedded Hazelcast member, whose settings all come from the options; Vert.x runs clustered over it.
 */
@Singleton
public class OrientDBClusterManagerImpl implements ClusterManager {

	/**
	 * Replicated map: Hazelcast member uuid to the HTTP address (host:port) of that member.
	 */
	public static final String ADDRESSES = "mesh.http.addresses";

	private final MeshOptions options;
	private HazelcastClusterManager manager;

	public OrientDBClusterManagerImpl(MeshOptions options) {
		this.options = options;
	}

	/**
	 * Start the Hazelcast member and a Vert.x instance clustered over it; closing Vert.x leaves the cluster.
	 */
	public Vertx startVertx(VertxOptions vertxOptions) {
		// loadConfig supplies the Vert.x Hazelcast defaults; the options then override the name,
		// network and join settings.
		Config config = ConfigUtil.loadConfig().setClusterName(options.clusterName);
		config.setProperty("hazelcast.phone.home.enabled", "false");
		config.setProperty("hazelcast.socket.bind.any", "false");
		config.setProperty("hazelcast.wait.seconds.before.join", "1");
		// Read back as each member's name in getMembers.
		config.getMemberAttributeConfig().setAttribute("name", options.nodeName);
		// Auto-increment is off, so the member binds exactly clusterPort or fails to start.
		NetworkConfig network = config.getNetworkConfig().setPort(options.clusterPort).setPortAutoIncrement(false);
		network.getInterfaces().setEnabled(true).addInterface(options.clusterHost);
		JoinConfig join = network.getJoin();
		join.getMulticastConfig().setEnabled(false);
		join.getAutoDetectionConfig().setEnabled(false);
		join.getTcpIpConfig().setEnabled(true);
		// Members are comma separated: "a:5701, ,b" adds "a:5701" and "b". The default empty
		// string adds none, so this member has no one to join by itself.
		for (String member : options.clusterMembers.split(",")) {
			if (!member.isBlank()) {
				join.getTcpIpConfig().addMember(member.trim());
			}
		}
		manager = new HazelcastClusterManager(config);
		vertxOptions.setClusterManager(manager).getEventBusOptions().setHost(options.clusterHost);
		try {
			// Blocks until the join completes; any failure, including interruption, becomes an
			// IllegalStateException.
			return Vertx.clusteredVertx(vertxOptions).toCompletionStage().toCompletableFuture().get();
		} catch (Exception e) {
			throw new IllegalStateException("Could not join the cluster", e);
		}
	}

	@Override
	public HazelcastInstance getHazelcast() {
		return manager == null ? null : manager.getHazelcastInstance();
	}

	@Override
	public List<JsonObject> getMembers() {
		HazelcastInstance hz = getHazelcast();
		if (hz == null) {
			return List.of(member(options.nodeName, options.httpHost + ":" + options.httpPort, true));
		}
		Map<String, String> addresses = hz.getReplicatedMap(ADDRESSES);
		Set<Member> members = hz.getCluster().getMembers();
		// The first member of the set is the master, the same choice MasterElector makes.
		Member master = members.iterator().next();
		// The address is null for a member that has not published it yet, and every member is
		// reported ONLINE.
		return members.stream().map(m -> member(m.getAttribute("name"), addresses.get(m.getUuid().toString()), m.equals(master))).toList();
	}

	private static JsonObject member(String name, String address, boolean master) {
		return new JsonObject().put("name", name).put("status", "ONLINE").put("address", address).put("master", master);
	}
}
