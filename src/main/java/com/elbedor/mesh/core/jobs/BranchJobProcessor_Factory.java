/*
 * Produces BranchJobProcessor objects for Dagger from a Database provider and a JobDao provider,
 * passing one value from each to the constructor on every get call. newInstance does the same with
 * values supplied by the caller, and create wraps the two providers in a factory.
 */
package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.db.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchJobProcessor_Factory implements Factory<BranchJobProcessor> {
  private final Provider<Database> dbProvider;

  private final Provider<JobDao> jobDaoProvider;

  public BranchJobProcessor_Factory(Provider<Database> dbProvider,
      Provider<JobDao> jobDaoProvider) {
    this.dbProvider = dbProvider;
    this.jobDaoProvider = jobDaoProvider;
  }

  @Override
  public BranchJobProcessor get() {
    return new BranchJobProcessor(dbProvider.get(), jobDaoProvider.get());
  }

  public static BranchJobProcessor_Factory create(Provider<Database> dbProvider,
      Provider<JobDao> jobDaoProvider) {
    return new BranchJobProcessor_Factory(dbProvider, jobDaoProvider);
  }

  public static BranchJobProcessor newInstance(Database db, JobDao jobDao) {
    return new BranchJobProcessor(db, jobDao);
  }
}
