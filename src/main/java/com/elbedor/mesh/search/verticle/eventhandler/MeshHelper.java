/*
 * The count is kept at both ends. An outbound interceptor adds one for each message sent to an
 * address that onEvent has registered. The consumer subtracts one after all handlers have run for
 * that message, even if one throws. SearchWaitUtil polls the count through pending().
 */
package com.elbedor.mesh.search.verticle.eventhandler;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands the change events of the event bus to the index handlers on a worker thread, and counts the events not yet handled.
 */
@Singleton
public class MeshHelper {

	private final Vertx vertx;
	/**
	 * One bus consumer per address. The list holds every handler added for that address, and
	 * copy-on-write lets handlers be added while a message is being handled.
	 */
	private final Map<String, List<Consumer<JsonObject>>> handlers = new ConcurrentHashMap<>();
	private final AtomicInteger pending = new AtomicInteger();

	@Inject
	public MeshHelper(Vertx vertx) {
		this.vertx = vertx;
		vertx.eventBus().addOutboundInterceptor(ctx -> {
			// Messages to addresses with no handlers are not counted, because nothing would ever
			// decrement for them.
			if (handlers.containsKey(ctx.message().address())) {
				pending.incrementAndGet();
			}
			ctx.next();
		});
	}

	public void onEvent(String address, Consumer<JsonObject> handler) {
		handlers.computeIfAbsent(address, a -> {
			// Handlers run off the event loop; passing true makes the blocking tasks of this
			// context run one at a time, in arrival order.
			vertx.eventBus().<JsonObject>localConsumer(a, message -> vertx.executeBlocking(() -> {
				try {
					handlers.get(a).forEach(h -> h.accept(message.body()));
				} finally {
					// In finally, so a throwing handler cannot leave the count stuck above zero.
					pending.decrementAndGet();
				}
				return null;
			}, true));
			return new CopyOnWriteArrayList<>();
		}).add(handler);
	}

	/**
	 * The number of published events whose index work is not done.
	 */
	public int pending() {
		return pending.get();
	}
}
