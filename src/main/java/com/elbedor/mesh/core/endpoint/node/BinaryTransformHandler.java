package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.binary.Binaries;
import com.elbedor.mesh.core.data.s3binary.S3Binaries;
import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.etc.config.MeshOptions;
import dagger.Lazy;
import io.vertx.reactivex.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryTransformHandler {

	@Inject
	public BinaryTransformHandler(Database db, HandlerUtilities utils, Vertx rxVertx, ImageManipulator imageManipulator, Lazy<BootstrapInitializer> boot, BinaryStorage binaryStorage, Binaries binaries, S3Binaries s3binaries, MeshOptions options) {
	}
}
