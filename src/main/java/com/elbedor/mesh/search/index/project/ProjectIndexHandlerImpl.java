package com.elbedor.mesh.search.index.project;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.BucketManager;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectIndexHandlerImpl {

	ProjectTransformer transformer;
	ProjectMappingProvider mappingProvider;

	@Inject
	public ProjectIndexHandlerImpl(SearchProvider searchProvider, Database db, MeshHelper helper, MeshOptions options, SyncMetersFactory syncMetricsFactory, BucketManager bucketManager) {
	}
}
