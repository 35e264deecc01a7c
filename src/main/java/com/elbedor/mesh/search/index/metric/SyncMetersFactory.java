/*
 * Keeps per-index counters of the documents that syncs stored, updated and deleted; snapshot reads
 * them.
 */
package com.elbedor.mesh.search.index.metric;

import io.vertx.core.json.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts what the syncs stored, updated and deleted, per index.
 */
@Singleton
public class SyncMetersFactory {

	private final Map<String, JsonObject> meters = new ConcurrentHashMap<>();

	@Inject
	public SyncMetersFactory() {
	}

	public void count(String index, String action) {
		// compute runs atomically per key, so concurrent counts for one index are not lost; a new
		// meter starts all three counters at zero.
		meters.compute(index, (i, m) -> {
			JsonObject meter = m == null ? new JsonObject().put("stored", 0).put("updated", 0).put("deleted", 0) : m;
			return meter.put(action, meter.getInteger(action) + 1);
		});
	}

	public JsonObject snapshot() {
		return new JsonObject(Map.copyOf(meters));
	}
}
