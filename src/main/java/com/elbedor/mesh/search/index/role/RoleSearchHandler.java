/*
 * Binds the generic search handler to roles. It pairs HibRole entities with RoleResponse results
 * and hands over the role index handler and the role DAO actions, so that role searches use the
 * "role" index.
 */
package com.elbedor.mesh.search.index.role;

import com.elbedor.mesh.core.action.RoleDAOActions;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.rest.role.RoleResponse;
import com.elbedor.mesh.search.index.AbstractSearchHandler;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleSearchHandler extends AbstractSearchHandler<HibRole, RoleResponse> {

	@Inject
	public RoleSearchHandler(Database db, SearchProvider searchProvider, RoleIndexHandlerImpl indexHandler, MeshOptions options, RoleDAOActions actions) {
		super(db, searchProvider, options, indexHandler, actions);
	}
}
