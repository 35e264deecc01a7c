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
	private final Database db;
	private final HandlerUtilities utils;
	private final Vertx rxVertx;
	private final ImageManipulator imageManipulator;
	private final Lazy<BootstrapInitializer> boot;
	private final BinaryStorage binaryStorage;
	private final Binaries binaries;
	private final S3Binaries s3binaries;
	private final MeshOptions options;

	@Inject
	public BinaryTransformHandler(Database db, HandlerUtilities utils, Vertx rxVertx, ImageManipulator imageManipulator, Lazy<BootstrapInitializer> boot, BinaryStorage binaryStorage, Binaries binaries, S3Binaries s3binaries, MeshOptions options) {
		this.db = db;
		this.utils = utils;
		this.rxVertx = rxVertx;
		this.imageManipulator = imageManipulator;
		this.boot = boot;
		this.binaryStorage = binaryStorage;
		this.binaries = binaries;
		this.s3binaries = s3binaries;
		this.options = options;
	}
}
