/*
 * Mapping of microschema documents: only the base provider's common fields, since addProperties is
 * not overridden.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.search.index.AbstractMappingProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicroschemaMappingProvider extends AbstractMappingProvider {

	@Inject
	public MicroschemaMappingProvider() {
	}
}
