/*
 * Supplies the ordered low-level changes; the list is immutable and currently empty, so
 * applyChanges returns false.
 */
package com.elbedor.mesh.changelog;

import java.util.List;

/**
 * The low-level changes in the order they are applied; empty until the graph layout changes.
 */
public final class ChangesList {

	private ChangesList() {
	}

	public static List<Change> getList() {
		return List.of();
	}
}
