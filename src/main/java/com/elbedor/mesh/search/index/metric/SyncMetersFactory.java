package com.elbedor.mesh.search.index.metric;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncMetersFactory {

	@Inject
	public SyncMetersFactory() {
	}
}
