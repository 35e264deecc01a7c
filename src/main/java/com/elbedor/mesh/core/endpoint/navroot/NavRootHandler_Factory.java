/*
 * Dagger factory that constructs a NavRootHandler from a WebRootService and HandlerUtilities, both
 * taken from their providers at get() time; it does no member injection, so the constructor call
 * is the whole job.
 */
package com.elbedor.mesh.core.endpoint.navroot;

import com.elbedor.mesh.core.data.service.WebRootService;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavRootHandler_Factory implements Factory<NavRootHandler> {
  private final Provider<WebRootService> webRootServiceProvider;

  private final Provider<HandlerUtilities> utilsProvider;

  public NavRootHandler_Factory(Provider<WebRootService> webRootServiceProvider,
      Provider<HandlerUtilities> utilsProvider) {
    this.webRootServiceProvider = webRootServiceProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public NavRootHandler get() {
    return new NavRootHandler(webRootServiceProvider.get(), utilsProvider.get());
  }

  public static NavRootHandler_Factory create(Provider<WebRootService> webRootServiceProvider,
      Provider<HandlerUtilities> utilsProvider) {
    return new NavRootHandler_Factory(webRootServiceProvider, utilsProvider);
  }

  /**
   * Skips the providers and takes already resolved values, for callers that hold both dependencies
   * directly.
   */
  public static NavRootHandler newInstance(WebRootService webRootService, HandlerUtilities utils) {
    return new NavRootHandler(webRootService, utils);
  }
}
