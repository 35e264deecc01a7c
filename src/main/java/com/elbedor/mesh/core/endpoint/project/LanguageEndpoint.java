package com.elbedor.mesh.core.endpoint.project;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class LanguageEndpoint extends AbstractInternalEndpoint {
	private final BootstrapInitializer boot;

	@Inject
	public LanguageEndpoint(MeshAuthChainImpl chain, BootstrapInitializer boot) {
		super("languages", chain);
		this.boot = boot;
	}

	@Override
	protected boolean isProjectEndpoint() {
		return true;
	}

	@Override
	public void registerEndPoints() {
	}
}
