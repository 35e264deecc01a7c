/*
 * Lists the versions of a schema or microschema, ordered by their version number, and picks the
 * newest one.
 */
package com.elbedor.mesh.core.data.schema;

import com.elbedor.mesh.core.data.HibNamedElement;

import java.util.Comparator;
import java.util.List;

/**
 * A schema or microschema: a name and its versions.
 */
public interface HibSchemaContainer extends HibNamedElement {

	default List<HibSchemaVersion> getVersions() {
		List<HibSchemaVersion> versions = outAll("HAS_VERSION", HibSchemaVersion.class);
		// The sort is numeric, so "10.0" comes after "2.0"; a version string that is not a number
		// makes the sort throw.
		versions.sort(Comparator.comparingDouble(v -> Double.parseDouble(v.getVersion())));
		return versions;
	}

	default HibSchemaVersion getLatestVersion() {
		List<HibSchemaVersion> versions = getVersions();
		// Null when the container has no versions.
		return versions.isEmpty() ? null : versions.get(versions.size() - 1);
	}
}
