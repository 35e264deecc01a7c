/*
 * Holds the fixed list of index handlers for projects, roles, microschemas and nodes, in that
 * order, which admin sync and clear walk through.
 */
package com.elbedor.mesh.search;

import com.elbedor.mesh.search.index.AbstractIndexHandler;
import com.elbedor.mesh.search.index.microschema.MicroschemaContainerIndexHandlerImpl;
import com.elbedor.mesh.search.index.node.NodeIndexHandlerImpl;
import com.elbedor.mesh.search.index.project.ProjectIndexHandlerImpl;
import com.elbedor.mesh.search.index.role.RoleIndexHandlerImpl;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The index handlers of all element types.
 */
@Singleton
public class IndexHandlerRegistryImpl {

	private final List<AbstractIndexHandler<?>> handlers;

	@Inject
	public IndexHandlerRegistryImpl(ProjectIndexHandlerImpl project, RoleIndexHandlerImpl role, MicroschemaContainerIndexHandlerImpl microschema,
		NodeIndexHandlerImpl node) {
		// List.of gives an immutable list and rejects null handlers, so getHandlers can return it
		// as it is.
		handlers = List.of(project, role, microschema, node);
	}

	public List<AbstractIndexHandler<?>> getHandlers() {
		return handlers;
	}
}
