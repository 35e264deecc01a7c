package com.elbedor.mesh.context;

import javax.inject.Inject;

public class MicronodeMigrationContext {

	@Inject
	public MicronodeMigrationContext() {
	}
}
