/*
 * An injectable singleton that holds no state and offers no methods.
 */
package com.elbedor.mesh.graphql.plugin;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLPluginRegistry {

	@Inject
	public GraphQLPluginRegistry() {
	}
}
