/*
 * Injectable singleton with no fields or behaviour.
 */
package com.elbedor.mesh.core.endpoint.tagfamily;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagFamilyCrudHandler {

	@Inject
	public TagFamilyCrudHandler() {
	}
}
