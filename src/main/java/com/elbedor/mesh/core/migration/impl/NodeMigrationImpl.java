/*
 * Moves a branch's content from one schema version to another as a job under the shared migrate
 * path with the write lock. It collects the containers linked to the old version in this branch
 * and maps their fields through migrateFields. Each container is then stored as a new version of
 * its node under the new schema, with an updated event.
 */
package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.metric.MetricsService;

import io.reactivex.Completable;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class NodeMigrationImpl extends AbstractMigrationHandler {

	@Inject
	public NodeMigrationImpl(Database db, BinaryUploadHandlerImpl nodeFieldAPIHandler, MetricsService metrics, Provider<EventQueueBatch> batchProvider, WriteLock writeLock, MeshOptions options) {
		super(db, batchProvider, writeLock);
	}

	/**
	 * The latest containers of the job's branch move from its schema version to the new one: kept fields are copied, removed ones dropped.
	 */
	public Completable migrateNodes(String jobUuid, MigrationStatusHandler status) {
		return migrate(jobUuid, status, (tx, job, warnings, batch) -> {
			HibBranch branch = job.load(HibBranch.class, "branchUuid");
			HibSchemaVersion from = job.load(HibSchemaVersion.class, "fromVersion");
			HibSchemaVersion to = job.load(HibSchemaVersion.class, "toVersion");
			// Containers are found from the old version by the HAS_SCHEMA_VERSION edge and kept
			// only when they are in this branch and still attached to a node.
			List<HibNodeFieldContainer> containers = from.inAll("HAS_SCHEMA_VERSION", HibNodeFieldContainer.class).stream()
				.filter(c -> branch.getUuid().equals(c.getBranchUuid()) && c.in("HAS_FIELD_CONTAINER", HibNode.class) != null).collect(Collectors.toList());
			status.setCompletionCount(containers.size());
			for (HibNodeFieldContainer container : containers) {
				HibNode node = container.getNode();
				JsonObject fields = migrateFields(container.getFields(), from, to, warnings, node.getUuid());
				// Every matching container gets a new version and an event, even when no field
				// value changes.
				NodeDAOActions.addVersion(tx, node, branch.getUuid(), container.getLanguageTag(), fields, to, job.getCreator());
				batch.add("mesh.node.updated", new JsonObject().put("uuid", node.getUuid()));
				// Progress counts containers, so a node with three languages adds three.
				status.incCompleted(1);
			}
		});
	}
}
