/*
 * Injectable singleton with no fields or behaviour.
 */
package com.elbedor.mesh.core.endpoint.node;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class S3BinaryUploadHandlerImpl {

	@Inject
	public S3BinaryUploadHandlerImpl() {
	}
}
