/*
 * Transaction handle that exposes the underlying graph, commit and failure marks, and typed
 * creation, loading and lookup of elements. The transaction bound to a thread is read through
 * CURRENT by get().
 */
package com.elbedor.mesh.core.db;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.tinkerpop.blueprints.TransactionalGraph;
import com.tinkerpop.blueprints.Vertex;

import java.util.List;

/**
 * A graph transaction, bound to the thread that opened it.
 */
public interface Tx extends AutoCloseable {

	/**
	 * One ThreadLocal shared by every implementation; on a thread where nothing was set, get()
	 * returns null.
	 */
	ThreadLocal<Tx> CURRENT = new ThreadLocal<>();

	/**
	 * The transaction of this thread, or null.
	 */
	static Tx get() {
		return CURRENT.get();
	}

	TransactionalGraph getGraph();

	void success();

	void failure();

	/**
	 * Create an element of the given type with a new uuid.
	 */
	<T extends HibBaseElement> T create(Class<T> type);

	/**
	 * Load the element of the given type with that uuid, or null.
	 */
	<T extends HibBaseElement> T load(Class<T> type, String uuid);

	<T extends HibBaseElement> List<T> all(Class<T> type);

	/**
	 * The elements of the given type whose property has that value.
	 */
	<T extends HibBaseElement> List<T> findBy(Class<T> type, String key, Object value);

	default <T extends HibBaseElement> T findFirst(Class<T> type, String key, Object value) {
		List<T> list = findBy(type, key, value);
		// With several matches the result depends on findBy's order; with none it is null.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Wrap a vertex into the element class of its type.
	 */
	<T extends HibBaseElement> T wrap(Vertex vertex);

	/**
	 * Redeclared without throws Exception, so a try-with-resources over a Tx needs no catch for
	 * checked exceptions.
	 */
	@Override
	void close();
}
