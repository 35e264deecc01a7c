/*
 * Injectable singleton with no state or behaviour of its own.
 */
package com.elbedor.mesh.core.data.s3binary;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class S3Binaries {

	@Inject
	public S3Binaries() {
	}
}
