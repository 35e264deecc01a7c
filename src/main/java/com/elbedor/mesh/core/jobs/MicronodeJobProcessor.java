package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.data.job.HibJob;
import io.reactivex.Completable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicronodeJobProcessor implements SingleJobProcessor {

	@Override
	public Completable process(HibJob job) {
		return Completable.error(new UnsupportedOperationException("Jobs of this type are not processed yet"));
	}
	private final Database db;

	@Inject
	public MicronodeJobProcessor(Database db) {
		this.db = db;
	}
}
