/*
 * Gives the generic index handler what it needs for roles: the index name "role", the entity
 * class, a transformer and a mapping. The two fields are set after construction by
 * RoleIndexHandlerImpl_MembersInjector and stay null until then.
 */
package com.elbedor.mesh.search.index.role;

import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractIndexHandler;
import com.elbedor.mesh.search.index.AbstractTransformer;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleIndexHandlerImpl extends AbstractIndexHandler<HibRole> {

	/**
	 * Package-private so that RoleIndexHandlerImpl_MembersInjector in the same package can assign
	 * it.
	 */
	RoleTransformer transformer;
	RoleMappingProvider mappingProvider;

	@Inject
	public RoleIndexHandlerImpl(SearchProvider searchProvider, Database db, MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetricsFactory, BucketManager bucketManager) {
		super(searchProvider, db, helper, syncMetricsFactory, bucketManager, "role", HibRole.class);
	}

	@Override
	protected AbstractTransformer<HibRole> transformer() {
		return transformer;
	}

	@Override
	protected JsonObject mapping() {
		// Delegates on every call; nothing is cached here.
		return mappingProvider.getMapping();
	}
}
