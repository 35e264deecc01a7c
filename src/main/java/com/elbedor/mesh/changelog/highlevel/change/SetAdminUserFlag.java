/*
 * Marks the user named admin, the one createInitialData makes, with an admin property of true.
 */
package com.elbedor.mesh.changelog.highlevel.change;

import com.elbedor.mesh.changelog.highlevel.HighLevelChange;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sets the admin flag on the user admin.
 */
@Singleton
public class SetAdminUserFlag implements HighLevelChange {

	@Inject
	public SetAdminUserFlag() {
	}

	@Override
	public String getUuid() {
		return "a1b2c3d4e5f64a0b8c9d0e1f2a3b4c50";
	}

	@Override
	public String getName() {
		return "SetAdminUserFlag";
	}

	@Override
	public void apply() {
		HibUser admin = Tx.get().findFirst(HibUser.class, "username", "admin");
		// Without such a user nothing changes, yet the changelog still records the change as
		// applied, so it will not run again.
		if (admin != null) {
			admin.property("admin", true);
		}
	}
}
