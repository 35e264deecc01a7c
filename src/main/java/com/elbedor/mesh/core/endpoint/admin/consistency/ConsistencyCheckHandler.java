/*
 * Runs the injected list of consistency checks and exposes them over HTTP. Every check runs in the
 * same transaction, and its findings are merged into one result. The GET route only reports, while
 * the POST route also repairs.
 */
package com.elbedor.mesh.core.endpoint.admin.consistency;

import static io.vertx.core.http.HttpMethod.GET;
import static io.vertx.core.http.HttpMethod.POST;

import com.elbedor.mesh.cli.CoreVerticleLoader;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import io.vertx.core.Vertx;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsistencyCheckHandler {

	private final Database db;
	private final HandlerUtilities utils;
	private final List<ConsistencyCheck> checks;

	@Inject
	public ConsistencyCheckHandler(Vertx vertx, Database db, HandlerUtilities utils, List<ConsistencyCheck> checks) {
		this.db = db;
		this.utils = utils;
		this.checks = checks;
	}

	public void registerRoutes(CoreVerticleLoader loader) {
		// Repair can delete elements, so it goes through writeTx, while the plain check uses
		// syncTx.
		loader.route(GET, "/admin/consistency/check", true, ac -> utils.syncTx(ac, tx -> check(tx, false), 200));
		loader.route(POST, "/admin/consistency/repair", true, ac -> utils.writeTx(ac, (tx, batch) -> check(tx, true), 200));
	}

	/**
	 * Run all checks in the transaction, repairing what can be repaired when asked to.
	 */
	public ConsistencyCheckResult check(Tx tx, boolean repair) {
		ConsistencyCheckResult result = new ConsistencyCheckResult();
		// Checks run in list order, so deletions made by an earlier check are already visible to
		// later ones in the same transaction.
		checks.forEach(c -> result.inconsistencies.addAll(c.invoke(db, tx, repair).inconsistencies));
		return result;
	}
}
