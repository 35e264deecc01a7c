/*
 * Fills a new branch from its base branch as a job run through the shared migrate path. This
 * migration holds no write lock, and its progress is counted per node of the project.
 */
package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.context.BranchMigrationContext;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.migration.BranchMigration;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.metric.MetricsService;

import io.reactivex.Completable;
import io.vertx.core.json.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class BranchMigrationImpl extends AbstractMigrationHandler implements BranchMigration {

	@Inject
	public BranchMigrationImpl(Database db, BinaryUploadHandlerImpl nodeFieldAPIHandler, MetricsService metrics, Provider<EventQueueBatch> batchProvider, MeshOptions options) {
		super(db, batchProvider, null);
	}

	/**
	 * The new branch of the job gets a copy of each latest container of its base branch.
	 */
	@Override
	public Completable migrateBranch(BranchMigrationContext ctx) {
		return migrate(ctx.getJobUuid(), ctx.getStatus(), (tx, job, warnings, batch) -> {
			HibBranch branch = job.load(HibBranch.class, "branchUuid");
			String base = branch.getBaseBranch().getUuid();
			// All nodes of the branch's project are gathered, and the completion count is the
			// number of nodes, not of containers.
			List<HibNode> nodes = branch.getProject().inAll("ASSIGNED_TO_PROJECT", HibNode.class);
			ctx.getStatus().setCompletionCount(nodes.size());
			// The loop walks whatever beforeBatchMigration returns for that node list.
			for (HibNode node : beforeBatchMigration(nodes)) {
				for (HibNodeFieldContainer container : node.getContainers()) {
					// A container is copied only if it belongs to the base branch and the new
					// branch has no container in that language yet, so a rerun adds no duplicates.
					if (base.equals(container.getBranchUuid()) && node.getContainer(branch.getUuid(), container.getLanguageTag()) == null) {
						// The copy keeps the fields and schema version and is credited to the
						// job's creator.
						NodeDAOActions.addVersion(tx, node, branch.getUuid(), container.getLanguageTag(), container.getFields(), container.getSchemaVersion(), job.getCreator());
						// One updated event goes out per copied container, so a node copied in two
						// languages yields two events.
						batch.add("mesh.node.updated", new JsonObject().put("uuid", node.getUuid()));
					}
				}
				ctx.getStatus().incCompleted(1);
			}
		});
	}
}
