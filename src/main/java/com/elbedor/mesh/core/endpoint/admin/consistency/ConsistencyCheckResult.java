/*
 * Gathers the inconsistencies found by checks; the overall result depends only on whether that
 * list is empty.
 */
package com.elbedor.mesh.core.endpoint.admin.consistency;

import java.util.ArrayList;
import java.util.List;

public class ConsistencyCheckResult {

	public record Inconsistency(String description, String elementUuid, String severity, boolean repaired, String repairAction) {
	}

	/**
	 * A public mutable list that checks and the handler append to directly.
	 */
	public final List<Inconsistency> inconsistencies = new ArrayList<>();

	public String getResult() {
		return inconsistencies.isEmpty() ? "CONSISTENT" : "INCONSISTENT";
	}
}
