package com.elbedor.mesh.core.endpoint.schema;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchemaCrudHandler {

	@Inject
	public SchemaCrudHandler() {
	}
}
