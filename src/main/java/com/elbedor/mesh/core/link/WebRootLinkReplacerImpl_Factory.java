/*
 * Builds WebRootLinkReplacerImpl objects for Dagger-style dependency injection. The options and S3
 * binary storage providers are held from construction, and each get() resolves both and hands the
 * values to newInstance, so every call yields a new replacer.
 */
package com.elbedor.mesh.core.link;

import com.elbedor.mesh.core.data.storage.S3BinaryStorage;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebRootLinkReplacerImpl_Factory implements Factory<WebRootLinkReplacerImpl> {
  private final Provider<MeshOptions> optionsProvider;

  private final Provider<S3BinaryStorage> s3BinaryStorageProvider;

  public WebRootLinkReplacerImpl_Factory(Provider<MeshOptions> optionsProvider,
      Provider<S3BinaryStorage> s3BinaryStorageProvider) {
    this.optionsProvider = optionsProvider;
    this.s3BinaryStorageProvider = s3BinaryStorageProvider;
  }

  @Override
  public WebRootLinkReplacerImpl get() {
    // Options are resolved before storage, in constructor argument order, and nothing is cached
    // between calls.
    return newInstance(optionsProvider.get(), s3BinaryStorageProvider.get());
  }

  public static WebRootLinkReplacerImpl_Factory create(Provider<MeshOptions> optionsProvider,
      Provider<S3BinaryStorage> s3BinaryStorageProvider) {
    return new WebRootLinkReplacerImpl_Factory(optionsProvider, s3BinaryStorageProvider);
  }

  public static WebRootLinkReplacerImpl newInstance(MeshOptions options,
      S3BinaryStorage s3BinaryStorage) {
    return new WebRootLinkReplacerImpl(options, s3BinaryStorage);
  }
}
