package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.rest.job.JobType;
import java.util.Map;
import io.reactivex.Completable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobProcessorImpl implements JobProcessor {

	@Override
	public Completable process() {
		return Completable.complete();
	}
	private final Map<JobType, SingleJobProcessor> jobProcessors;
	private final Database db;

	@Inject
	public JobProcessorImpl(Map<JobType, SingleJobProcessor> jobProcessors, Database db) {
		this.jobProcessors = jobProcessors;
		this.db = db;
	}
}
