/*
 * OrientDBDatabase.tx passes its graph to Factory.create and takes the new component's Tx, one
 * component per call.
 */
package com.elbedor.mesh.graphdb.dagger;

import com.elbedor.mesh.core.db.Tx;
import com.tinkerpop.blueprints.impls.orient.OrientGraph;

/**
 * Makes the {@link Tx} for one graph transaction.
 */
public interface TransactionComponent {

	Tx tx();

	interface Factory {
		TransactionComponent create(OrientGraph graph);
	}
}
