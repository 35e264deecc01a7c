/*
 * Entry point to graph transactions, with a switchable read-only state and shutdown.
 */
package com.elbedor.mesh.core.db;

import java.util.function.Function;

/**
 * Transactional access to the graph.
 */
public interface Database {

	/**
	 * Open a transaction; commit with {@link Tx#success()} before closing it.
	 */
	Tx tx();

	/**
	 * Run the handler in a transaction and commit it, or roll back when it throws.
	 */
	default <T> T tx(Function<Tx, T> handler) {
		// try-with-resources closes the transaction on every path, but success() is reached only
		// when the handler returns normally.
		try (Tx tx = tx()) {
			T result = handler.apply(tx);
			tx.success();
			return result;
		}
	}

	/**
	 * True while writes are refused, e.g. during a cluster topology change.
	 */
	boolean isReadOnly();

	void setReadOnly(boolean readOnly);

	void shutdown();
}
