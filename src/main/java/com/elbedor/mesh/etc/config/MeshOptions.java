/*
 * Holds every setting as a public mutable field with a default. applyEnv overwrites the fields
 * whose environment variable is set and returns this for chaining. The request delegator reads
 * coordinatorMode, the cluster manager reads the cluster fields, and the liveness checker reads
 * the check interval and timeout.
 */
package com.elbedor.mesh.etc.config;

import java.util.function.Function;

/**
 * Options of a mesh instance: defaults, overridden by environment variables in {@link #applyEnv()}.
 */
public class MeshOptions {
	public String nodeName = "mesh";
	public String httpHost = "0.0.0.0";
	public int httpPort = 8080;
	public String initialAdminPassword = "admin";
	public String authKey;
	public long tokenExpirationSeconds = 3600;
	public String defaultLanguage = "en";
	public String uploadDirectory = "data/binaryFiles";
	public String imageCacheDirectory = "data/binaryImageCache";
	public String elasticsearchUrl;
	public String pluginDirectory = "plugins";
	public boolean clusterEnabled;
	public String clusterName = "mesh";
	public String clusterHost = "127.0.0.1";
	public int clusterPort = 5701;
	public String clusterMembers = "";
	/**
	 * Only ALL and CUD change request routing; any other value keeps requests local.
	 */
	public String coordinatorMode = "DISABLED";
	public boolean topologyChangeReadOnly;
	public long topologyLockDelayMillis = 2000;
	public long livenessCheckIntervalMillis = 5000;
	public long livenessCheckTimeoutMillis = 2000;

	/**
	 * Overrides the defaults with the MESH_* environment variables that are set.
	 */
	public MeshOptions applyEnv() {
		// Token expiry, default language and the two liveness check times have no variable here
		// and keep their values.
		nodeName = env("MESH_NODE_NAME", nodeName, s -> s);
		httpHost = env("MESH_HTTP_HOST", httpHost, s -> s);
		// A number that does not parse throws NumberFormatException out of applyEnv. Flags use
		// Boolean.parseBoolean, so any value other than true, in any case, gives false.
		httpPort = env("MESH_HTTP_PORT", httpPort, Integer::parseInt);
		initialAdminPassword = env("MESH_INITIAL_ADMIN_PASSWORD", initialAdminPassword, s -> s);
		authKey = env("MESH_AUTH_KEY", authKey, s -> s);
		uploadDirectory = env("MESH_BINARY_DIR", uploadDirectory, s -> s);
		imageCacheDirectory = env("MESH_IMAGE_CACHE_DIR", imageCacheDirectory, s -> s);
		elasticsearchUrl = env("MESH_ELASTICSEARCH_URL", elasticsearchUrl, s -> s);
		pluginDirectory = env("MESH_PLUGIN_DIR", pluginDirectory, s -> s);
		clusterEnabled = env("MESH_CLUSTER_ENABLED", clusterEnabled, Boolean::parseBoolean);
		clusterName = env("MESH_CLUSTER_NAME", clusterName, s -> s);
		clusterHost = env("MESH_CLUSTER_HOST", clusterHost, s -> s);
		clusterPort = env("MESH_CLUSTER_PORT", clusterPort, Integer::parseInt);
		clusterMembers = env("MESH_CLUSTER_MEMBERS", clusterMembers, s -> s);
		coordinatorMode = env("MESH_CLUSTER_COORDINATOR_MODE", coordinatorMode, s -> s);
		topologyChangeReadOnly = env("MESH_CLUSTER_TOPOLOGY_READ_ONLY", topologyChangeReadOnly, Boolean::parseBoolean);
		topologyLockDelayMillis = env("MESH_CLUSTER_TOPOLOGY_LOCK_DELAY", topologyLockDelayMillis, Long::parseLong);
		return this;
	}

	protected static <T> T env(String name, T current, Function<String, T> parser) {
		String value = System.getenv(name);
		// Unset and empty both keep the current value: MESH_HTTP_PORT=9090 gives 9090, while an
		// empty MESH_HTTP_PORT leaves 8080.
		return value == null || value.isEmpty() ? current : parser.apply(value);
	}
}
