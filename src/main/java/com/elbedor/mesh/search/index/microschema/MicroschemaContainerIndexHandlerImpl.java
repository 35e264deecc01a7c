/*
 * Index handler for microschemas. It keeps the mesh-microschema index in step through the base
 * class, which builds documents with MicroschemaTransformer and the mapping with
 * MicroschemaMappingProvider. Both are set by the members injector after construction, so
 * transformer and mapping return null until then.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.core.data.schema.HibMicroschema;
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
public class MicroschemaContainerIndexHandlerImpl extends AbstractIndexHandler<HibMicroschema> {

	MicroschemaTransformer transformer;
	MicroschemaMappingProvider mappingProvider;
	SyncMetersFactory syncMetersFactory;

	@Inject
	public MicroschemaContainerIndexHandlerImpl(SearchProvider searchProvider, Database db, MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetricsFactory, BucketManager bucketManager) {
		// The type microschema gives the index name mesh-microschema and the events
		// mesh.microschema.created, updated and deleted.
		super(searchProvider, db, helper, syncMetricsFactory, bucketManager, "microschema", HibMicroschema.class);
	}

	@Override
	protected AbstractTransformer<HibMicroschema> transformer() {
		return transformer;
	}

	@Override
	protected JsonObject mapping() {
		return mappingProvider.getMapping();
	}
}
