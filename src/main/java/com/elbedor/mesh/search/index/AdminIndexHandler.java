/*
 * Admin operations on all indices. sync runs each registered handler's sync and returns the
 * status. clear deletes every index and then syncs, which recreates and refills them. status
 * reports whether search is configured, along with the sync counters. The handle methods send the
 * result as pretty JSON with 200, or pass any error to ac.fail.
 */
package com.elbedor.mesh.search.index;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.search.IndexHandlerRegistryImpl;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sync, clear and status of the search indices.
 */
@Singleton
public class AdminIndexHandler {

	private final SearchProvider searchProvider;
	private final IndexHandlerRegistryImpl registry;
	private final SyncMetersFactory meters;

	@Inject
	public AdminIndexHandler(SearchProvider searchProvider, IndexHandlerRegistryImpl registry, SyncMetersFactory meters) {
		this.searchProvider = searchProvider;
		this.registry = registry;
		this.meters = meters;
	}

	public JsonObject sync() {
		// Fails with 503 before touching any handler when search is not configured; only status
		// skips this check.
		active();
		registry.getHandlers().forEach(AbstractIndexHandler::sync);
		return status();
	}

	public JsonObject clear() {
		active();
		registry.getHandlers().forEach(AbstractIndexHandler::clear);
		// Each handler's sync recreates its deleted index through createIndex before comparing, so
		// the indices come back filled.
		return sync();
	}

	public JsonObject status() {
		return new JsonObject().put("available", searchProvider.isActive()).put("syncMetrics", meters.snapshot());
	}

	public void handleSync(InternalActionContext ac) {
		answer(ac, this::sync);
	}

	public void handleClear(InternalActionContext ac) {
		answer(ac, this::clear);
	}

	public void handleStatus(InternalActionContext ac) {
		answer(ac, this::status);
	}

	private void answer(InternalActionContext ac, java.util.function.Supplier<JsonObject> action) {
		try {
			ac.send(action.get().encodePrettily(), 200, "application/json");
		} catch (Throwable e) {
			ac.fail(e);
		}
	}

	private void active() {
		if (!searchProvider.isActive()) {
			throw error(503, "Search is not configured");
		}
	}
}
