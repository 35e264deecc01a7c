package com.elbedor.mesh.distributed;

import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.cache.PermissionCache;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import dagger.Lazy;
import io.vertx.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DistributedEventManager {

	@Inject
	public DistributedEventManager(Lazy<Vertx> vertx, Lazy<Database> db, RouterStorageRegistryImpl routerStorageRegistry, Lazy<PermissionCache> permCache, CacheRegistry cacheRegistry) {
	}
}
