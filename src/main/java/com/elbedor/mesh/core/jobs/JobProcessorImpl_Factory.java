/*
 * Builds JobProcessorImpl from a map of SingleJobProcessor values keyed by JobType and from a
 * Database, each fetched from its provider once per get call. create wraps the two providers,
 * while newInstance takes the map and the database directly.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.rest.job.JobType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class JobProcessorImpl_Factory implements Factory<JobProcessorImpl> {
  private final Provider<Map<JobType, SingleJobProcessor>> jobProcessorsProvider;

  private final Provider<Database> dbProvider;

  public JobProcessorImpl_Factory(
      Provider<Map<JobType, SingleJobProcessor>> jobProcessorsProvider,
      Provider<Database> dbProvider) {
    this.jobProcessorsProvider = jobProcessorsProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public JobProcessorImpl get() {
    // The whole map comes from a single provider call, so which job types have a processor is
    // decided by that binding, not by this factory.
    return new JobProcessorImpl(jobProcessorsProvider.get(), dbProvider.get());
  }

  public static JobProcessorImpl_Factory create(
      Provider<Map<JobType, SingleJobProcessor>> jobProcessorsProvider,
      Provider<Database> dbProvider) {
    return new JobProcessorImpl_Factory(jobProcessorsProvider, dbProvider);
  }

  public static JobProcessorImpl newInstance(
      Map<JobType, SingleJobProcessor> jobProcessors, Database db) {
    return new JobProcessorImpl(jobProcessors, db);
  }
}
