/*
 * Base for migration jobs, which supply only their per-job work as a Migration lambda. migrate
 * wraps that work with status updates, one transaction, an optional write lock and event dispatch
 * after the commit. migrateFields is the shared field copier for schema and micronode changes.
 */
package com.elbedor.mesh.core.migration.impl;

import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandler;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobWarningList;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.event.EventQueueBatch;

import io.reactivex.Completable;
import io.vertx.core.json.JsonObject;

import javax.inject.Provider;

/**
 * The shared path of the migrations: the job runs in one transaction (under the write lock when there is one), its events are sent after the
 * commit, and it is done with its warnings.
 */
public abstract class AbstractMigrationHandler {

	protected final Database db;
	private final Provider<EventQueueBatch> batchProvider;
	private final WriteLock writeLock;

	protected AbstractMigrationHandler(Database db, Provider<EventQueueBatch> batchProvider, WriteLock writeLock) {
		this.db = db;
		this.batchProvider = batchProvider;
		this.writeLock = writeLock;
	}

	@FunctionalInterface
	protected interface Migration {
		/**
		 * Called once per job inside the transaction, with the loaded job, the warning list and
		 * the batch that collects events.
		 */
		void run(Tx tx, HibJob job, JobWarningList warnings, EventQueueBatch batch);
	}

	protected Completable migrate(String jobUuid, MigrationStatusHandler status, Migration migration) {
		return Completable.fromAction(() -> {
			// running is set before the lock is taken, so a job still waiting for the lock already
			// shows as running.
			status.setStatus(JobStatus.running);
			JobWarningList warnings = new JobWarningList();
			EventQueueBatch batch = batchProvider.get();
			// try-with-resources accepts a null resource and skips closing it, so handlers built
			// without a write lock run unlocked.
			try (WriteLock lock = writeLock == null ? null : writeLock.lock()) {
				db.tx(tx -> {
					migration.run(tx, tx.load(HibJob.class, jobUuid), warnings, batch);
					return null;
				});
			}
			// Events go out only after the transaction and lock are closed; if the migration
			// throws, neither the events nor the done status are sent.
			batch.dispatch();
			status.done(warnings);
		});
	}

	/**
	 * The fields that the new version keeps: those of the same name, type and list type; a required field left without a value is a warning.
	 */
	protected static JsonObject migrateFields(JsonObject fields, HibSchemaVersion from, HibSchemaVersion to, JobWarningList warnings, String uuid) {
		JsonObject result = new JsonObject();
		// Only fields of the target version are visited, so fields it no longer has are dropped.
		for (Object field : to.getModel().getJsonArray("fields")) {
			String name = ((JsonObject) field).getString("name");
			JsonObject old = from.getField(name);
			if (old != null && old.getString("type").equals(((JsonObject) field).getString("type"))
				&& old.getString("listType", "string").equals(((JsonObject) field).getString("listType", "string")) && fields.getValue(name) != null) {
				result.put(name, fields.getValue(name));
			} else if (((JsonObject) field).getBoolean("required", false)) {
				warnings.add(uuid, "The required field " + name + " has no value");
			}
		}
		return result;
	}
}
