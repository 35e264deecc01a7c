/*
 * Creates BinaryTransformHandler instances from nine providers covering the database, handler
 * utilities, Vert.x, image manipulation, binary storage, the Binaries and S3Binaries collections
 * and the mesh options. Eight of them are resolved eagerly in get(). The bootstrap initializer is
 * instead passed on as a Dagger Lazy, so the handler decides when, or whether, it is ever
 * resolved. The static create method only stores providers, and newInstance is the provider-free
 * path that expects the caller to build the Lazy itself.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.reactivex.core.Vertx;

import javax.inject.Provider;

public final class BinaryTransformHandler_Factory implements Factory<BinaryTransformHandler> {
  private final Provider<Database> dbProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  private final Provider<Vertx> rxVertxProvider;

  private final Provider<ImageManipulator> imageManipulatorProvider;

  /**
   * Kept as a Provider rather than a resolved value because get() wraps it with DoubleCheck.lazy
   * instead of calling it.
   */
  private final Provider<BootstrapInitializer> bootProvider;

  private final Provider<BinaryStorage> binaryStorageProvider;

  private final Provider<Binaries> binariesProvider;

  private final Provider<S3Binaries> s3binariesProvider;

  private final Provider<MeshOptions> optionsProvider;

  public BinaryTransformHandler_Factory(Provider<Database> dbProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<Vertx> rxVertxProvider,
      Provider<ImageManipulator> imageManipulatorProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<BinaryStorage> binaryStorageProvider,
      Provider<Binaries> binariesProvider, Provider<S3Binaries> s3binariesProvider, Provider<MeshOptions> optionsProvider) {
    this.dbProvider = dbProvider;
    this.utilsProvider = utilsProvider;
    this.rxVertxProvider = rxVertxProvider;
    this.imageManipulatorProvider = imageManipulatorProvider;
    this.bootProvider = bootProvider;
    this.binaryStorageProvider = binaryStorageProvider;
    this.binariesProvider = binariesProvider;
    this.s3binariesProvider = s3binariesProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public BinaryTransformHandler get() {
    // DoubleCheck.lazy yields a Lazy that calls bootProvider.get() at most once, on its first
    // get(), and caches the result behind double-checked locking; building the handler therefore
    // never triggers bootstrap resolution.
    return new BinaryTransformHandler(dbProvider.get(), utilsProvider.get(), rxVertxProvider.get(),
        imageManipulatorProvider.get(), DoubleCheck.lazy(bootProvider), binaryStorageProvider.get(), binariesProvider.get(), s3binariesProvider.get(), optionsProvider.get());
  }

  public static BinaryTransformHandler_Factory create(Provider<Database> dbProvider,
      Provider<HandlerUtilities> utilsProvider, Provider<Vertx> rxVertxProvider,
      Provider<ImageManipulator> imageManipulatorProvider,
      Provider<BootstrapInitializer> bootProvider, Provider<BinaryStorage> binaryStorageProvider,
      Provider<Binaries> binariesProvider, Provider<S3Binaries> s3binariesProvider, Provider<MeshOptions> optionsProvider) {
    return new BinaryTransformHandler_Factory(dbProvider, utilsProvider, rxVertxProvider,
        imageManipulatorProvider, bootProvider, binaryStorageProvider, binariesProvider, s3binariesProvider, optionsProvider);
  }

  /**
   * Accepts a Lazy the caller has already built, so how and when the bootstrap initializer gets
   * resolved is left to that Lazy's own behaviour.
   */
  public static BinaryTransformHandler newInstance(Database db, HandlerUtilities utils,
      Vertx rxVertx, ImageManipulator imageManipulator, Lazy<BootstrapInitializer> boot,
      BinaryStorage binaryStorage, Binaries binaries, S3Binaries s3binaries, MeshOptions options) {
    return new BinaryTransformHandler(db, utils, rxVertx, imageManipulator, boot, binaryStorage, binaries, s3binaries, options);
  }
}
