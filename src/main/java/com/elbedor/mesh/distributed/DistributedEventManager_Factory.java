/*
 * Builds DistributedEventManager instances for dependency injection from five providers kept in
 * fields. Each call to get() asks the router storage registry and cache registry providers for
 * their values at once. Vertx, Database and PermissionCache are instead passed as Lazy holders,
 * which call their provider only when the manager first reads them. The static create method
 * builds the factory itself, while newInstance calls the constructor directly with values the
 * caller already holds.
 */
package com.elbedor.mesh.distributed;

import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.cache.PermissionCache;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.vertx.core.Vertx;

import javax.inject.Provider;

public final class DistributedEventManager_Factory implements Factory<DistributedEventManager> {
  private final Provider<Vertx> vertxProvider;

  private final Provider<Database> dbProvider;

  private final Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider;

  private final Provider<PermissionCache> permCacheProvider;

  private final Provider<CacheRegistry> cacheRegistryProvider;

  public DistributedEventManager_Factory(Provider<Vertx> vertxProvider,
      Provider<Database> dbProvider,
      Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider,
      Provider<PermissionCache> permCacheProvider,
      Provider<CacheRegistry> cacheRegistryProvider) {
    this.vertxProvider = vertxProvider;
    this.dbProvider = dbProvider;
    this.routerStorageRegistryProvider = routerStorageRegistryProvider;
    this.permCacheProvider = permCacheProvider;
    this.cacheRegistryProvider = cacheRegistryProvider;
  }

  @Override
  public DistributedEventManager get() {
    // DoubleCheck.lazy yields a Lazy whose first get() calls the provider and caches the result,
    // so later reads return that same object. The arguments must stay in the constructor's
    // parameter order, and newInstance must be kept aligned with it.
    return new DistributedEventManager(
        DoubleCheck.lazy(vertxProvider),
        DoubleCheck.lazy(dbProvider),
        routerStorageRegistryProvider.get(),
        DoubleCheck.lazy(permCacheProvider),
        cacheRegistryProvider.get());
  }

  public static DistributedEventManager_Factory create(Provider<Vertx> vertxProvider,
      Provider<Database> dbProvider,
      Provider<RouterStorageRegistryImpl> routerStorageRegistryProvider,
      Provider<PermissionCache> permCacheProvider,
      Provider<CacheRegistry> cacheRegistryProvider) {
    return new DistributedEventManager_Factory(vertxProvider, dbProvider, routerStorageRegistryProvider, permCacheProvider, cacheRegistryProvider);
  }

  public static DistributedEventManager newInstance(Lazy<Vertx> vertx, Lazy<Database> db,
      RouterStorageRegistryImpl routerStorageRegistry, Lazy<PermissionCache> permCache,
      CacheRegistry cacheRegistry) {
    return new DistributedEventManager(vertx, db, routerStorageRegistry, permCache, cacheRegistry);
  }
}
