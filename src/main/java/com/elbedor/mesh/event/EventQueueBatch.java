/*
 * Collects events and after-commit actions during one transaction. dispatch runs all actions, then
 * publishes each event, in the order added, to every consumer of its address. It empties both
 * lists, so a later dispatch sends only what was added since.
 */
package com.elbedor.mesh.event;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The events of one transaction, published on the event bus once it has been committed.
 */
public class EventQueueBatch {

	private final Vertx vertx;
	private final List<JsonObject> events = new ArrayList<>();
	private final List<Runnable> actions = new ArrayList<>();

	@Inject
	public EventQueueBatch(Vertx vertx) {
		this.vertx = vertx;
	}

	/**
	 * Add an event, e.g. {@code mesh.group.created}, with the payload.
	 */
	public EventQueueBatch add(String address, JsonObject payload) {
		events.add(new JsonObject().put("address", address).put("payload", payload));
		return this;
	}

	/**
	 * Run the action after the commit, before the events are sent.
	 */
	public EventQueueBatch run(Runnable action) {
		actions.add(action);
		return this;
	}

	public void dispatch() {
		// An action that throws stops dispatch before any event is published and leaves both lists
		// intact.
		actions.forEach(Runnable::run);
		actions.clear();
		for (JsonObject event : events) {
			vertx.eventBus().publish(event.getString("address"), event.getJsonObject("payload"));
		}
		events.clear();
	}
}
