/*
 * Filters jobs by comma separated parameter values.
 */
package com.elbedor.mesh.parameter;

import java.util.Arrays;

/**
 * The filters of the job list: {@code status} and {@code type}, each a comma separated list.
 */
public interface JobParameters {

	String getParameter(String name);

	/**
	 * True when nothing is asked for under the name, or the value is among what is asked for.
	 */
	default boolean accepts(String name, String value) {
		String asked = getParameter(name);
		// Matching is exact and nothing is trimmed: status=FAILED,COMPLETED accepts FAILED, but
		// FAILED, COMPLETED does not accept COMPLETED, because of the space.
		return asked == null || Arrays.asList(asked.split(",")).contains(value);
	}
}
