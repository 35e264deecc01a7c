/*
 * Injectable singleton with no fields or behaviour.
 */
package com.elbedor.mesh.core.endpoint.tag;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagCrudHandler {

	@Inject
	public TagCrudHandler() {
	}
}
