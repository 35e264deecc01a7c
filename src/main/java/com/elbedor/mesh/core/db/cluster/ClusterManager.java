package com.elbedor.mesh.core.db.cluster;

import com.elbedor.mesh.etc.config.MeshOptions;

import io.vertx.core.json.JsonObject;

import java.util.List;

public interface ClusterManager {

	/**
	 * The members {name, status}; this instance alone, ONLINE, while the cluster is off.
	 */
	default List<JsonObject> getMembers(MeshOptions options) {
		return List.of(new JsonObject().put("name", options.nodeName).put("status", "ONLINE"));
	}
}
