/*
 * Moves micronodes from one microschema version to another across the containers of a branch,
 * running under the shared migrate path with the write lock. Each container's fields are rebuilt
 * through migrateValue. That method recurses into lists and rewrites only micronodes whose
 * microschema reference names the old version, passing their fields through migrateFields. A
 * container gets a new version and an updated event only when the rebuilt fields differ from the
 * old ones.
 */
package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.context.MicronodeMigrationContext;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.migration.MicronodeMigration;
import com.elbedor.mesh.core.rest.job.JobWarningList;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;
import com.elbedor.mesh.metric.MetricsService;

import io.reactivex.Completable;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MicronodeMigrationImpl extends AbstractMigrationHandler implements MicronodeMigration {

	@Inject
	public MicronodeMigrationImpl(Database db, BinaryUploadHandlerImpl binaryFieldHandler, MetricsService metrics, Provider<EventQueueBatch> batchProvider, WriteLock writeLock, MeshOptions options) {
		super(db, batchProvider, writeLock);
	}

	/**
	 * The micronodes of the job's microschema version in the latest containers of its branch move to the new version; each changed container
	 * gets a new version.
	 */
	@Override
	public Completable migrateMicronodes(MicronodeMigrationContext ctx) {
		return migrate(ctx.getJobUuid(), ctx.getStatus(), (tx, job, warnings, batch) -> {
			HibBranch branch = job.load(HibBranch.class, "branchUuid");
			HibSchemaVersion from = job.load(HibSchemaVersion.class, "fromVersion");
			HibSchemaVersion to = job.load(HibSchemaVersion.class, "toVersion");
			// The containers of all the project's nodes are gathered, and only those whose branch
			// uuid is this branch's are kept.
			List<HibNodeFieldContainer> containers = branch.getProject().inAll("ASSIGNED_TO_PROJECT", HibNode.class).stream().flatMap(n -> n.getContainers().stream())
				.filter(c -> branch.getUuid().equals(c.getBranchUuid())).collect(Collectors.toList());
			ctx.getStatus().setCompletionCount(containers.size());
			for (HibNodeFieldContainer container : containers) {
				HibNode node = container.getNode();
				JsonObject old = container.getFields();
				JsonObject fields = new JsonObject();
				// Each top-level field passes through migrateValue, and values that are not
				// old-version micronodes come back as they were.
				old.forEach(field -> fields.put(field.getKey(), migrateValue(field.getValue(), from, to, warnings, node.getUuid())));
				// The comparison skips containers without any micronode of the old version, so
				// they get no new version and no event.
				if (!fields.equals(old)) {
					// The container keeps its schema version; only micronode contents and
					// references change.
					NodeDAOActions.addVersion(tx, node, branch.getUuid(), container.getLanguageTag(), fields, container.getSchemaVersion(), job.getCreator());
					batch.add("mesh.node.updated", new JsonObject().put("uuid", node.getUuid()));
				}
				ctx.getStatus().incCompleted(1);
			}
		});
	}

	/**
	 * The value with its micronodes of the old version (also in lists) moved to the new one.
	 */
	private Object migrateValue(Object value, HibSchemaVersion from, HibSchemaVersion to, JobWarningList warnings, String uuid) {
		// Lists are migrated element by element, so a list that mixes micronodes with other values
		// keeps its order.
		if (value instanceof JsonArray) {
			return new JsonArray(((JsonArray) value).stream().map(v -> migrateValue(v, from, to, warnings, uuid)).collect(Collectors.toList()));
		}
		JsonObject ref = value instanceof JsonObject ? ((JsonObject) value).getJsonObject("microschema") : null;
		// Name and version must both match the old version; a reference to version 1.0 is left
		// alone when the job migrates from 2.0.
		if (ref == null || !from.getModel().getString("name").equals(ref.getString("name")) || !from.getVersion().equals(ref.getString("version"))) {
			return value;
		}
		JsonObject fields = migrateFields(((JsonObject) value).getJsonObject("fields", new JsonObject()), from, to, warnings, uuid);
		// The reference is copied before its name and version are set to the new version, so the
		// old object stays unchanged and any other keys of the reference are kept.
		return new JsonObject().put("microschema", ref.copy().put("name", to.getModel().getString("name")).put("version", to.getVersion())).put("fields", fields);
	}
}
