package com.elbedor.mesh.search.index.microschema;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicroschemaMappingProvider {

	@Inject
	public MicroschemaMappingProvider() {
	}
}
