/*
 * Supplies VersionPurgeJobProcessor objects built from a Database and a JobDao. get asks each
 * stored provider once per call and passes the results to the constructor in that order,
 * newInstance does the same with values from the caller, and the static create builds the factory
 * from the two providers.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPurgeJobProcessor_Factory implements Factory<VersionPurgeJobProcessor> {
  private final Provider<Database> dbProvider;

  private final Provider<JobDao> jobDaoProvider;

  public VersionPurgeJobProcessor_Factory(Provider<Database> dbProvider,
      Provider<JobDao> jobDaoProvider) {
    this.dbProvider = dbProvider;
    this.jobDaoProvider = jobDaoProvider;
  }

  @Override
  public VersionPurgeJobProcessor get() {
    return new VersionPurgeJobProcessor(dbProvider.get(), jobDaoProvider.get());
  }

  public static VersionPurgeJobProcessor_Factory create(Provider<Database> dbProvider,
      Provider<JobDao> jobDaoProvider) {
    return new VersionPurgeJobProcessor_Factory(dbProvider, jobDaoProvider);
  }

  public static VersionPurgeJobProcessor newInstance(Database db, JobDao jobDao) {
    return new VersionPurgeJobProcessor(db, jobDao);
  }
}
