/*
 * Drains the queued jobs. One transaction collects their uuids; then each job is loaded again in
 * its own transaction and handed to the SingleJobProcessor registered for its JobType. A
 * MigrationStatusHandlerImpl bound to the job's uuid records its status and any failure.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandler;
import com.elbedor.mesh.core.endpoint.migration.MigrationStatusHandlerImpl;
import com.elbedor.mesh.core.rest.job.JobStatus;
import com.elbedor.mesh.core.rest.job.JobType;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the queued jobs one after the other, oldest first, on a single thread.
 */
@Singleton
public class JobProcessorImpl implements JobProcessor {

	private final Map<JobType, SingleJobProcessor> jobProcessors;
	private final Database db;

	@Inject
	public JobProcessorImpl(Map<JobType, SingleJobProcessor> jobProcessors, Database db) {
		this.jobProcessors = jobProcessors;
		this.db = db;
	}

	@Override
	public Completable process() {
		return Completable.fromAction(() -> {
			// Only uuids leave this transaction, and each job is reloaded later, so its state is
			// read fresh; jobs queued after this query wait for the next call.
			List<String> queued = db.tx(tx -> tx.findBy(HibJob.class, "status", JobStatus.queued.name()).stream().sorted(Comparator.comparing(HibBaseElement::getCreated))
				.map(HibJob::getUuid).collect(Collectors.toList()));
			// blockingAwait inside each step makes every job finish before the next one starts.
			queued.forEach(this::process);
		}).subscribeOn(Schedulers.single());
	}

	/**
	 * Hand the job to the processor of its type; a job that fails ends failed with the error.
	 */
	private void process(String uuid) {
		MigrationStatusHandler status = new MigrationStatusHandlerImpl(db, uuid);
		try {
			// starting is set before the type's processor runs; the migrations then move the
			// status on to running.
			status.setStatus(JobStatus.starting);
			db.tx(tx -> {
				HibJob job = tx.load(HibJob.class, uuid);
				// If no processor is registered for the type, get returns null and the call
				// throws; the catch records that as the job's error, and the loop goes on with the
				// next job.
				return jobProcessors.get(job.getType()).process(job);
			}).blockingAwait();
		} catch (RuntimeException e) {
			status.error(e, e.getMessage());
		}
	}
}
