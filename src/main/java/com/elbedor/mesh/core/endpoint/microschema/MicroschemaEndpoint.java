package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class MicroschemaEndpoint extends AbstractInternalEndpoint {
	private final MicroschemaCrudHandler crudHandler;

	@Inject
	public MicroschemaEndpoint(MeshAuthChainImpl chain, MicroschemaCrudHandler crudHandler) {
		super("microschemas", chain);
		this.crudHandler = crudHandler;
	}

	@Override
	public void registerEndPoints() {
	}
}
