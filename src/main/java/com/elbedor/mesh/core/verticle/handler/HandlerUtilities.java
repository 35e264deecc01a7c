/*
 * Turns a DAOActions object into an answered request. Reads go through syncTx, while create,
 * update and delete go through writeTx, which wraps write. write takes a fresh event batch and
 * runs the handler in a database transaction while holding the shared WriteLock. It then releases
 * the lock and dispatches the batch. load turns a missing uuid into a 404 error, and the catch in
 * syncTx or writeTx hands that error to ac.fail.
 */
package com.elbedor.mesh.core.verticle.handler;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.DAOActions;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.event.EventQueueBatch;

import java.util.function.BiFunction;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The shared CRUD path: each call runs in a transaction (writes under the write lock) and answers the request.
 */
@Singleton
public class HandlerUtilities {

	private final Database db;
	private final WriteLock writeLock;
	private final Provider<EventQueueBatch> batchProvider;
	private final PageTransformer pageTransformer;

	@Inject
	public HandlerUtilities(Database db, WriteLock writeLock, Provider<EventQueueBatch> batchProvider, PageTransformer pageTransformer) {
		this.db = db;
		this.writeLock = writeLock;
		this.batchProvider = batchProvider;
		this.pageTransformer = pageTransformer;
	}

	/**
	 * Run the handler in a transaction and answer its result with the status; errors answer with theirs.
	 */
	public void syncTx(InternalActionContext ac, Function<Tx, Object> handler, int status) {
		try {
			// The catch also covers a failure thrown by ac.send itself, which then goes to
			// ac.fail.
			ac.send(db.tx(handler), status);
		} catch (Throwable e) {
			ac.fail(e);
		}
	}

	/**
	 * Run the handler in a transaction under the write lock; its events are sent after the commit.
	 */
	public void writeTx(InternalActionContext ac, BiFunction<Tx, EventQueueBatch, Object> handler, int status) {
		try {
			ac.send(write(handler), status);
		} catch (Throwable e) {
			ac.fail(e);
		}
	}

	/**
	 * Returns the handler's result. If the handler or the transaction throws, try-with-resources
	 * still releases the lock but dispatch is skipped, so a failed write sends no events.
	 */
	public <T> T write(BiFunction<Tx, EventQueueBatch, T> handler) {
		// A new batch on every call, so concurrent writes never share queued events.
		EventQueueBatch batch = batchProvider.get();
		T result;
		try (WriteLock lock = writeLock.lock()) {
			result = db.tx(tx -> handler.apply(tx, batch));
		}
		// Dispatching runs after the lock is released, so it does not hold up other writers.
		batch.dispatch();
		return result;
	}

	public <T extends HibBaseElement, R> T load(Tx tx, InternalActionContext ac, String uuid, DAOActions<T, R> actions) {
		T element = actions.loadByUuid(tx, ac, uuid);
		if (element == null) {
			throw error(404, "Element " + uuid + " not found");
		}
		return element;
	}

	public <T extends HibBaseElement, R> void createElement(InternalActionContext ac, DAOActions<T, R> actions) {
		// The element is created and transformed in the same transaction, and the response is 201.
		writeTx(ac, (tx, batch) -> actions.transformToRestSync(tx, actions.create(tx, ac, batch), ac), 201);
	}

	public <T extends HibBaseElement, R> void readElement(InternalActionContext ac, String uuid, DAOActions<T, R> actions) {
		syncTx(ac, tx -> actions.transformToRestSync(tx, load(tx, ac, uuid, actions), ac), 200);
	}

	public <T extends HibBaseElement, R> void readElementList(InternalActionContext ac, DAOActions<T, R> actions) {
		// Each loaded element is transformed inside the same transaction, because the transform
		// takes tx.
		syncTx(ac, tx -> pageTransformer.transform(actions.loadAll(tx, ac), ac, e -> actions.transformToRestSync(tx, e, ac)), 200);
	}

	public <T extends HibBaseElement, R> void updateElement(InternalActionContext ac, String uuid, DAOActions<T, R> actions) {
		writeTx(ac, (tx, batch) -> {
			T element = load(tx, ac, uuid, actions);
			actions.update(tx, element, ac, batch);
			return actions.transformToRestSync(tx, element, ac);
		}, 200);
	}

	/**
	 * Takes actions before uuid, unlike readElement and updateElement. The handler returns null,
	 * so the response is 204 with no body.
	 */
	public <T extends HibBaseElement, R> void deleteElement(InternalActionContext ac, DAOActions<T, R> actions, String uuid) {
		writeTx(ac, (tx, batch) -> {
			actions.delete(tx, load(tx, ac, uuid, actions), ac, batch);
			return null;
		}, 204);
	}
}
