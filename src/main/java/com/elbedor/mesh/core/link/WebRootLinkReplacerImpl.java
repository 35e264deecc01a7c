package com.elbedor.mesh.core.link;

import com.elbedor.mesh.core.data.storage.S3BinaryStorage;
import com.elbedor.mesh.etc.config.MeshOptions;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebRootLinkReplacerImpl {

	@Inject
	public WebRootLinkReplacerImpl(MeshOptions options, S3BinaryStorage s3BinaryStorage) {
	}
}
