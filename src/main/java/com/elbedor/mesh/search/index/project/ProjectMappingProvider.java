/*
 * Project variant of the mapping provider; it adds nothing, so its mapping is what
 * AbstractMappingProvider.getMapping returns.
 */
package com.elbedor.mesh.search.index.project;

import com.elbedor.mesh.search.index.AbstractMappingProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProjectMappingProvider extends AbstractMappingProvider {

	@Inject
	public ProjectMappingProvider() {
	}
}
