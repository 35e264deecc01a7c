/*
 * Contract for content changes: the uuid keys the Changelog marker, and requiresReindex defaults
 * to false.
 */
package com.elbedor.mesh.changelog.highlevel;

/**
 * A change of the content, applied once in a transaction after the start.
 */
public interface HighLevelChange {

	String getUuid();

	String getName();

	void apply();

	default boolean requiresReindex() {
		return false;
	}
}
