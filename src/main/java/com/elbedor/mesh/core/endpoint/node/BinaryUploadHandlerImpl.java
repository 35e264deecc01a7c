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

	@Inject
	public BinaryUploadHandlerImpl(ImageManipulator imageManipulator, Database db, Lazy<BootstrapInitializer> boot, BinaryFieldResponseHandler binaryFieldResponseHandler, BinaryStorage binaryStorage, BinaryProcessorRegistryImpl binaryProcessorRegistry, HandlerUtilities utils, Vertx rxVertx, MeshOptions options, Binaries binaries, WriteLock writeLock) {
	}
}
