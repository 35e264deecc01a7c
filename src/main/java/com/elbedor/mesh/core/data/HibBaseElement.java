/*
 * Defines the graph element that every stored type builds on: an identity, free-form properties
 * keyed by string, and labelled edges in both directions. Default methods derive single-edge
 * lookups, edge replacement and audit data from these primitives.
 */
package com.elbedor.mesh.core.data;

import com.elbedor.mesh.core.data.user.HibUser;

import java.util.List;

/**
 * Common part of every graph element: uuid, version, bucket, audit information, properties and edges.
 */
public interface HibBaseElement {

	String getUuid();

	/**
	 * Changes on every update of the element.
	 */
	String getElementVersion();

	Integer getBucketId();

	<T> T property(String key);

	void property(String key, Object value);

	/**
	 * The first element reached over the outgoing edges with that label, or null.
	 */
	<N extends HibBaseElement> N out(String label, Class<N> type);

	<N extends HibBaseElement> List<N> outAll(String label, Class<N> type);

	<N extends HibBaseElement> List<N> inAll(String label, Class<N> type);

	default <N extends HibBaseElement> N in(String label, Class<N> type) {
		// Only the first element is returned; any further incoming edges with the label are
		// ignored.
		List<N> list = inAll(label, type);
		return list.isEmpty() ? null : list.get(0);
	}

	void addOut(String label, HibBaseElement target);

	void removeOut(String label, HibBaseElement target);

	/**
	 * Replace all outgoing edges with that label by one to the target (none when null).
	 */
	default void setOut(String label, HibBaseElement target) {
		// Removes every current target first, so calling this with the same target again still
		// leaves exactly one edge.
		outAll(label, HibBaseElement.class).forEach(e -> removeOut(label, e));
		if (target != null) {
			addOut(label, target);
		}
	}

	/**
	 * Mark an update: a new element version, the editor and the edit time.
	 */
	void touch(HibUser editor);

	/**
	 * The creator and editor are edges to users, while the created and edited times are plain
	 * properties.
	 */
	default HibUser getCreator() {
		return out("CREATOR", HibUser.class);
	}

	default Long getCreated() {
		return property("created");
	}

	default HibUser getEditor() {
		return out("EDITOR", HibUser.class);
	}

	default Long getEdited() {
		return property("edited");
	}

	void remove();
}
