/*
 * Creates the vertex types the graph lacks and leaves existing ones as they are, including their
 * super class.
 */
package com.elbedor.mesh.graphdb.index;

import com.elbedor.mesh.graphdb.model.ElementTypes;
import com.tinkerpop.blueprints.impls.orient.OrientGraphNoTx;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the vertex types of the element classes and of the changelog markers.
 */
@Singleton
public class OrientDBTypeHandler {

	@Inject
	public OrientDBTypeHandler() {
	}

	public void createTypes(OrientGraphNoTx graph) {
		if (graph.getVertexType(ElementTypes.BASE) == null) {
			graph.createVertexType(ElementTypes.BASE);
		}
		if (graph.getVertexType("Changelog") == null) {
			graph.createVertexType("Changelog");
		}
		// TYPES iterates in insertion order, so SchemaContainer exists before Schema and
		// Microschema name it as their super class.
		ElementTypes.TYPES.forEach((name, type) -> {
			if (graph.getVertexType(name) == null) {
				graph.createVertexType(name, type.superClass());
			}
		});
	}
}
