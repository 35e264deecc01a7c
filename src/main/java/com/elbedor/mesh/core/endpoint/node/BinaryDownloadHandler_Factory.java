/*
 * Supplies BinaryDownloadHandler instances wired with the mesh options, the database and two
 * response handlers, one BinaryFieldResponseHandler and one S3BinaryFieldResponseHandler. The four
 * providers are kept unchanged from construction. Each get() call resolves all four, in the order
 * the fields are declared, before the handler's constructor runs.
 */
package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BinaryDownloadHandler_Factory implements Factory<BinaryDownloadHandler> {
  private final Provider<MeshOptions> optionsProvider;

  private final Provider<Database> dbProvider;

  private final Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider;

  private final Provider<S3BinaryFieldResponseHandler> s3binaryFieldResponseHandlerProvider;

  public BinaryDownloadHandler_Factory(Provider<MeshOptions> optionsProvider, Provider<Database> dbProvider,
      Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider,
      Provider<S3BinaryFieldResponseHandler> s3binaryFieldResponseHandlerProvider) {
    this.optionsProvider = optionsProvider;
    this.dbProvider = dbProvider;
    this.binaryFieldResponseHandlerProvider = binaryFieldResponseHandlerProvider;
    this.s3binaryFieldResponseHandlerProvider = s3binaryFieldResponseHandlerProvider;
  }

  @Override
  public BinaryDownloadHandler get() {
    // If any provider throws while resolving, no handler is constructed and the exception
    // propagates out of get().
    return new BinaryDownloadHandler(optionsProvider.get(), dbProvider.get(),
        binaryFieldResponseHandlerProvider.get(), s3binaryFieldResponseHandlerProvider.get());
  }

  public static BinaryDownloadHandler_Factory create(Provider<MeshOptions> optionsProvider,
      Provider<Database> dbProvider,
      Provider<BinaryFieldResponseHandler> binaryFieldResponseHandlerProvider, Provider<S3BinaryFieldResponseHandler> s3binaryFieldResponseHandlerProvider) {
    return new BinaryDownloadHandler_Factory(optionsProvider, dbProvider, binaryFieldResponseHandlerProvider, s3binaryFieldResponseHandlerProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, in the same argument order as get(), so both
   * paths build the handler from the same kinds of inputs.
   */
  public static BinaryDownloadHandler newInstance(MeshOptions options, Database db,
      BinaryFieldResponseHandler binaryFieldResponseHandler, S3BinaryFieldResponseHandler s3binaryFieldResponseHandler) {
    return new BinaryDownloadHandler(options, db, binaryFieldResponseHandler, s3binaryFieldResponseHandler);
  }
}
