package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.binary.BinaryProcessorRegistryImpl;
import com.elbedor.mesh.core.data.binary.Binaries;
import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import dagger.Lazy;
import io.vertx.reactivex.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryUploadHandlerImpl {
	private final ImageManipulator imageManipulator;
	private final Database db;
	private final Lazy<BootstrapInitializer> boot;
	private final BinaryFieldResponseHandler binaryFieldResponseHandler;
	private final BinaryStorage binaryStorage;
	private final BinaryProcessorRegistryImpl binaryProcessorRegistry;
	private final HandlerUtilities utils;
	private final Vertx rxVertx;
	private final MeshOptions options;
	private final Binaries binaries;
	private final WriteLock writeLock;

	@Inject
	public BinaryUploadHandlerImpl(ImageManipulator imageManipulator, Database db, Lazy<BootstrapInitializer> boot, BinaryFieldResponseHandler binaryFieldResponseHandler, BinaryStorage binaryStorage, BinaryProcessorRegistryImpl binaryProcessorRegistry, HandlerUtilities utils, Vertx rxVertx, MeshOptions options, Binaries binaries, WriteLock writeLock) {
		this.imageManipulator = imageManipulator;
		this.db = db;
		this.boot = boot;
		this.binaryFieldResponseHandler = binaryFieldResponseHandler;
		this.binaryStorage = binaryStorage;
		this.binaryProcessorRegistry = binaryProcessorRegistry;
		this.utils = utils;
		this.rxVertx = rxVertx;
		this.options = options;
		this.binaries = binaries;
		this.writeLock = writeLock;
	}
}
