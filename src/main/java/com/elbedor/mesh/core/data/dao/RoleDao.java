/*
 * Injectable singleton with no state or behaviour of its own.
 */
package com.elbedor.mesh.core.data.dao;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleDao {

	@Inject
	public RoleDao() {
	}
}
