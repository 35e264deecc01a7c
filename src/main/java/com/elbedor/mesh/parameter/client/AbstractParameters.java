/*
 * Stores request parameters by name in a HashMap, one value per name.
 */
package com.elbedor.mesh.parameter.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Named request parameters.
 */
public abstract class AbstractParameters {

	private final Map<String, String> parameters = new HashMap<>();

	public String getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * A later value replaces an earlier one; returning this lets calls be chained.
	 */
	public AbstractParameters setParameter(String name, String value) {
		parameters.put(name, value);
		return this;
	}
}
