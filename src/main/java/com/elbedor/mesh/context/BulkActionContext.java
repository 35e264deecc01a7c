/*
 * An empty context that dependency injection can construct; it holds no state.
 */
package com.elbedor.mesh.context;

import javax.inject.Inject;

public class BulkActionContext {

	@Inject
	public BulkActionContext() {
	}
}
