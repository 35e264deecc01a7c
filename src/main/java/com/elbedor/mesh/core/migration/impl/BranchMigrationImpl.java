package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.metric.MetricsService;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class BranchMigrationImpl {
	private final Database db;
	private final BinaryUploadHandlerImpl nodeFieldAPIHandler;
	private final MetricsService metrics;
	private final Provider<EventQueueBatch> batchProvider;
	private final MeshOptions options;

	@Inject
	public BranchMigrationImpl(Database db, BinaryUploadHandlerImpl nodeFieldAPIHandler, MetricsService metrics, Provider<EventQueueBatch> batchProvider, MeshOptions options) {
		this.db = db;
		this.nodeFieldAPIHandler = nodeFieldAPIHandler;
		this.metrics = metrics;
		this.batchProvider = batchProvider;
		this.options = options;
	}
}
