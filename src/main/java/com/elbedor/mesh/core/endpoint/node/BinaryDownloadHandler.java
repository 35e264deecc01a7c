package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryDownloadHandler {

	@Inject
	public BinaryDownloadHandler(MeshOptions options, Database db, BinaryFieldResponseHandler binaryFieldResponseHandler, S3BinaryFieldResponseHandler s3binaryFieldResponseHandler) {
	}
}
