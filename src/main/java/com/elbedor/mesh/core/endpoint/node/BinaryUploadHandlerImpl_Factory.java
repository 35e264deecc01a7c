/*
 * Wires BinaryUploadHandlerImpl with eleven dependencies: image manipulation, the database, a
 * lazily resolved bootstrap initializer, the binary field response handler, binary storage, the
 * binary processor registry, handler utilities, Vert.x, mesh options, the Binaries collection and
 * a WriteLock. The providers are stored at construction and read only in get(), which resolves ten
 * of them on the spot and wraps the bootstrap provider with DoubleCheck.lazy. Compared with
 * BinaryTransformHandler_Factory, this factory adds the response handler, processor registry and
 * write lock and has no S3Binaries dependency. The response handler comes from its own provider,
 * so whether uploads and downloads share one instance depends on that provider's scope.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.reactivex.core.Vertx;

import javax.inject.Provider;

public final class BinaryUploadHandlerImpl_Factory implements Factory<BinaryUploadHandlerImpl> {
  private final Provider<ImageManipulator> imageManipulatorProvider;

  private final Provider<Database> dbProvider;

  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider;

  private final Provider<BinaryStorage> binaryStorageProvider;

  private final Provider<BinaryProcessorRegistryImpl> binaryProcessorRegistryProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  private final Provider<Vertx> rxVertxProvider;

  private final Provider<MeshOptions> optionsProvider;

  private final Provider<Binaries> binariesProvider;

  /**
   * WriteLock is also a NodeCrudHandler_Factory dependency; each get() here reads this provider
   * again, so one lock is shared across handlers only if the provider keeps returning the same
   * object.
   */
  private final Provider<WriteLock> writeLockProvider;

  public BinaryUploadHandlerImpl_Factory(Provider<ImageManipulator> imageManipulatorProvider,
      Provider<Database> dbProvider, Provider<BootstrapInitializer> bootProvider,
      Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider,
      Provider<BinaryStorage> binaryStorageProvider,
      Provider<BinaryProcessorRegistryImpl> binaryProcessorRegistryProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<Vertx> rxVertxProvider,
      Provider<MeshOptions> optionsProvider, Provider<Binaries> binariesProvider,
      Provider<WriteLock> writeLockProvider) {
    this.imageManipulatorProvider = imageManipulatorProvider;
    this.dbProvider = dbProvider;
    this.bootProvider = bootProvider;
    this.binaryFieldResponseHandlerProvider = binaryFieldResponseHandlerProvider;
    this.binaryStorageProvider = binaryStorageProvider;
    this.binaryProcessorRegistryProvider = binaryProcessorRegistryProvider;
    this.utilsProvider = utilsProvider;
    this.rxVertxProvider = rxVertxProvider;
    this.optionsProvider = optionsProvider;
    this.binariesProvider = binariesProvider;
    this.writeLockProvider = writeLockProvider;
  }

  @Override
  public BinaryUploadHandlerImpl get() {
    // Arguments follow the constructor order, with the Lazy third, between the database and the
    // response handler; bootProvider.get() is not called here, only on the handler's first
    // Lazy.get().
    return new BinaryUploadHandlerImpl(imageManipulatorProvider.get(), dbProvider.get(),
        DoubleCheck.lazy(bootProvider), binaryFieldResponseHandlerProvider.get(),
        binaryStorageProvider.get(), binaryProcessorRegistryProvider.get(), utilsProvider.get(),
        rxVertxProvider.get(), optionsProvider.get(), binariesProvider.get(), writeLockProvider.get());
  }

  public static BinaryUploadHandlerImpl_Factory create(
      Provider<ImageManipulator> imageManipulatorProvider, Provider<Database> dbProvider,
      Provider<BootstrapInitializer> bootProvider,
      Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider,
      Provider<BinaryStorage> binaryStorageProvider,
      Provider<BinaryProcessorRegistryImpl> binaryProcessorRegistryProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<Vertx> rxVertxProvider,
      Provider<MeshOptions> optionsProvider, Provider<Binaries> binariesProvider,
      Provider<WriteLock> writeLockProvider) {
    return new BinaryUploadHandlerImpl_Factory(imageManipulatorProvider, dbProvider, bootProvider,
        binaryFieldResponseHandlerProvider, binaryStorageProvider, binaryProcessorRegistryProvider,
        utilsProvider, rxVertxProvider, optionsProvider, binariesProvider, writeLockProvider);
  }

  /**
   * Provider-free path: the caller supplies every resolved dependency plus its own Lazy for the
   * bootstrap initializer.
   */
  public static BinaryUploadHandlerImpl newInstance(ImageManipulator imageManipulator, Database db,
      Lazy<BootstrapInitializer> boot, BinaryFieldResponseHandler binaryFieldResponseHandler,
      BinaryStorage binaryStorage, BinaryProcessorRegistryImpl binaryProcessorRegistry,
      HandlerUtilities utils, Vertx rxVertx, MeshOptions options, Binaries binaries, WriteLock writeLock) {
    return new BinaryUploadHandlerImpl(imageManipulator, db, boot, binaryFieldResponseHandler, binaryStorage, binaryProcessorRegistry, utils, rxVertx, options, binaries, writeLock);
  }
}
