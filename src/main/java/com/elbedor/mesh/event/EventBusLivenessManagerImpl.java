/*
 * Checks that the event bus still delivers. startRegularChecks registers a consumer, on an address
 * named after the node, that answers with an empty reply. On each interval it sends a request
 * there with the configured timeout; a reply clears the liveness error and a failure or timeout
 * records one.
 */
package com.elbedor.mesh.event;

import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import dagger.Lazy;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.DeliveryOptions;
import io.vertx.core.eventbus.EventBus;
import io.vertx.core.eventbus.MessageConsumer;
import com.elbedor.mesh.monitor.liveness.EventBusLivenessManager;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventBusLivenessManagerImpl implements EventBusLivenessManager {

	private final Lazy<Vertx> vertx;
	private final LivenessManager liveness;
	private final MeshOptions options;
	MessageConsumer<Object> consumer;

	@Inject
	public EventBusLivenessManagerImpl(Lazy<Vertx> vertx, LivenessManager livenessManager, ClusterManager clusterManager, MeshOptions options) {
		this.vertx = vertx;
		this.liveness = livenessManager;
		this.options = options;
	}

	@Override
	public void startRegularChecks() {
		String address = "mesh.liveness." + options.nodeName;
		EventBus bus = vertx.get().eventBus();
		consumer = bus.consumer(address, m -> m.reply(null));
		DeliveryOptions timeout = new DeliveryOptions().setSendTimeout(options.livenessCheckTimeoutMillis);
		// The timer id is not kept, so checks continue until Vert.x closes; a second call adds
		// another consumer and another timer.
		vertx.get().setPeriodic(options.livenessCheckIntervalMillis, id -> bus.request(address, null, timeout)
			.onSuccess(r -> liveness.setError(null))
			.onFailure(e -> liveness.setError("No answer over the event bus: " + e.getMessage())));
	}
}
