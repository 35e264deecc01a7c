/*
 * Dagger factory for DebugInfoHandler that resolves a set of debug-info providers and a database
 * each time get() is called and passes them to the handler's constructor. create builds the
 * factory from providers, while newInstance builds the handler from values that are already
 * resolved.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo;

import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DebugInfoHandler_Factory implements Factory<DebugInfoHandler> {
  private final Provider<Set<DebugInfoProvider>> debugInfoProvidersProvider;

  private final Provider<Database> dbProvider;

  public DebugInfoHandler_Factory(Provider<Set<DebugInfoProvider>> debugInfoProvidersProvider,
      Provider<Database> dbProvider) {
    this.debugInfoProvidersProvider = debugInfoProvidersProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DebugInfoHandler get() {
    // A new handler is constructed on every call, since this factory caches no instance.
    return newInstance(debugInfoProvidersProvider.get(), dbProvider.get());
  }

  public static DebugInfoHandler_Factory create(
      Provider<Set<DebugInfoProvider>> debugInfoProvidersProvider,
      Provider<Database> dbProvider) {
    return new DebugInfoHandler_Factory(debugInfoProvidersProvider, dbProvider);
  }

  public static DebugInfoHandler newInstance(Set<DebugInfoProvider> debugInfoProviders,
      Database db) {
    return new DebugInfoHandler(debugInfoProviders, db);
  }
}
