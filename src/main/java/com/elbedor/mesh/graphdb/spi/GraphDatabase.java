package com.elbedor.mesh.graphdb.spi;

import com.elbedor.mesh.core.db.Database;
import com.tinkerpop.blueprints.TransactionalGraph;

/**
 * Graph-level access, as changelog changes need it.
 */
public interface GraphDatabase extends Database {

	/**
	 * A graph without a surrounding {@link com.elbedor.mesh.core.db.Tx}; the caller commits and shuts it down.
	 */
	TransactionalGraph rawTx();

	/**
	 * True when the database held no data when it was opened.
	 */
	boolean isEmpty();
}
