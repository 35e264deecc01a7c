/*
 * Adds the uuid index on the base vertex type during OrientDBDatabase.open; the base type must
 * already exist, since a missing one fails at getProperty.
 */
package com.elbedor.mesh.graphdb.index;

import com.elbedor.mesh.graphdb.model.ElementTypes;
import com.orientechnologies.orient.core.metadata.schema.OClass;
import com.orientechnologies.orient.core.metadata.schema.OType;
import com.tinkerpop.blueprints.impls.orient.OrientGraphNoTx;
import com.tinkerpop.blueprints.impls.orient.OrientVertexType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the indices: a unique one on the uuid of every element.
 */
@Singleton
public class OrientDBIndexHandler {

	@Inject
	public OrientDBIndexHandler() {
	}

	public void createIndices(OrientGraphNoTx graph) {
		OrientVertexType base = graph.getVertexType(ElementTypes.BASE);
		// The uuid property doubles as the marker, so reopening skips both steps; the unique hash
		// index rejects duplicate uuids and serves exact-match lookups.
		if (base.getProperty("uuid") == null) {
			base.createProperty("uuid", OType.STRING);
			base.createIndex(ElementTypes.BASE + ".uuid", OClass.INDEX_TYPE.UNIQUE_HASH_INDEX, "uuid");
		}
	}
}
