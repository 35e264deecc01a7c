/*
 * Gives an element a name, stored as its "name" property.
 */
package com.elbedor.mesh.core.data;

/**
 * An element with a name.
 */
public interface HibNamedElement extends HibBaseElement {

	default String getName() {
		return property("name");
	}

	default void setName(String name) {
		property("name", name);
	}
}
