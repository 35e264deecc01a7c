package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.handler.RangeRequestHandler;

import dagger.internal.Factory;

import io.vertx.reactivex.core.Vertx;

import javax.inject.Provider;

/**
 * Builds BinaryFieldResponseHandler instances from an image manipulator, binary storage, the
 * RxJava-flavoured Vert.x instance and a range-request handler. BinaryDownloadHandler_Factory and
 * BinaryUploadHandlerImpl_Factory both take this handler type through a provider. Nothing is
 * resolved until get() is called.
 */
public final class BinaryFieldResponseHandler_Factory implements Factory<BinaryFieldResponseHandler> {
  private final Provider<ImageManipulator> imageManipulatorProvider;

  private final Provider<BinaryStorage> storageProvider;

  /**
   * io.vertx.reactivex.core.Vertx is the RxJava 2 wrapper around the core Vert.x instance, not the
   * core type itself.
   */
  private final Provider<Vertx> rxVertxProvider;

  private final Provider<RangeRequestHandler> rangeRequestHandlerProvider;

  public BinaryFieldResponseHandler_Factory(Provider<ImageManipulator> imageManipulatorProvider,
      Provider<BinaryStorage> storageProvider, Provider<Vertx> rxVertxProvider,
      Provider<RangeRequestHandler> rangeRequestHandlerProvider) {
    this.imageManipulatorProvider = imageManipulatorProvider;
    this.storageProvider = storageProvider;
    this.rxVertxProvider = rxVertxProvider;
    this.rangeRequestHandlerProvider = rangeRequestHandlerProvider;
  }

  @Override
  public BinaryFieldResponseHandler get() {
    // All four providers are read on every call and their results are passed to the constructor in
    // declaration order.
    return new BinaryFieldResponseHandler(imageManipulatorProvider.get(), storageProvider.get(), rxVertxProvider.get(), rangeRequestHandlerProvider.get());
  }

  public static BinaryFieldResponseHandler_Factory create(
      Provider<ImageManipulator> imageManipulatorProvider, Provider<BinaryStorage> storageProvider,
      Provider<Vertx> rxVertxProvider, Provider<RangeRequestHandler> rangeRequestHandlerProvider) {
    return new BinaryFieldResponseHandler_Factory(imageManipulatorProvider, storageProvider, rxVertxProvider, rangeRequestHandlerProvider);
  }

  public static BinaryFieldResponseHandler newInstance(ImageManipulator imageManipulator,
      BinaryStorage storage, Vertx rxVertx, RangeRequestHandler rangeRequestHandler) {
    return new BinaryFieldResponseHandler(imageManipulator, storage, rxVertx, rangeRequestHandler);
  }
}
