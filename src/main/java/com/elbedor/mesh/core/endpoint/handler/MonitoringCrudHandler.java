/*
 * Answers health and cluster probes: liveness passes the LivenessManager's error through, and
 * readiness builds a reason from a fixed sequence of checks. Both turn a null reason into 200 and
 * any text into a 503 failure, while the cluster status route returns the cluster manager's member
 * list under the key instances.
 */
package com.elbedor.mesh.core.endpoint.handler;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;
import static io.vertx.core.http.HttpMethod.GET;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.cli.CoreVerticleLoader;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Liveness, readiness and the cluster status.
 */
@Singleton
public class MonitoringCrudHandler {

	private final BootstrapInitializer boot;
	private final MeshPluginManager pluginManager;
	private final ClusterManager clusterManager;
	private final LivenessManager liveness;
	private final Database db;

	@Inject
	public MonitoringCrudHandler(BootstrapInitializer boot, MeshPluginManager pluginManager, ClusterManager clusterManager, LivenessManager liveness, LocalConfigApi localConfigApi, Database db) {
		this.boot = boot;
		this.pluginManager = pluginManager;
		this.clusterManager = clusterManager;
		this.liveness = liveness;
		this.db = db;
	}

	public void registerRoutes(CoreVerticleLoader loader) {
		loader.route(GET, "/health/live", false, ac -> answer(ac, liveness.getError()));
		// Readiness is recomputed on every request, so each probe runs a fresh database
		// transaction.
		loader.route(GET, "/health/ready", false, ac -> answer(ac, notReadyReason()));
		loader.route(GET, "/admin/cluster/status", true, ac -> ac.send(Map.of("instances", clusterManager.getMembers()), 200));
	}

	/**
	 * Returns the first failing check's message, or null when all pass; the order matters because
	 * an earlier failure hides later ones, so an unfinished start is reported even if the database
	 * is also down.
	 */
	private String notReadyReason() {
		if (!boot.isInitialized()) {
			return "The start is not finished";
		}
		// Any RuntimeException from the probe transaction is caught and its message is appended to
		// the reason.
		try {
			db.tx(tx -> tx.load(HibUser.class, ""));
		} catch (RuntimeException e) {
			return "The database does not answer: " + e.getMessage();
		}
		if (!pluginManager.isInitialized()) {
			return "Not all plugins are initialised";
		}
		String node = boot.mesh().getOptions().nodeName;
		// This node counts as ready only if some member has the configured node name and the
		// status ONLINE, so an empty member list yields the cluster reason.
		return clusterManager.getMembers().stream().anyMatch(m -> node.equals(m.getString("name")) && "ONLINE".equals(m.getString("status"))) ? null
			: "The cluster is not online";
	}

	/**
	 * A null reason means healthy and sends status OK with 200; any other text becomes a 503 error
	 * carrying that text.
	 */
	private static void answer(InternalActionContext ac, String reason) {
		if (reason == null) {
			ac.send(Map.of("status", "OK"), 200);
		} else {
			ac.fail(error(503, reason));
		}
	}
}
