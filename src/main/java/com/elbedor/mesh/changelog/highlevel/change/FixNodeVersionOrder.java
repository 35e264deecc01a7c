package com.elbedor.mesh.changelog.highlevel.change;

import com.elbedor.mesh.changelog.highlevel.HighLevelChange;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fix the order of node versions.
 */
@Singleton
public class FixNodeVersionOrder implements HighLevelChange {

	@Inject
	public FixNodeVersionOrder() {
	}

	@Override
	public String getUuid() {
		return "a1b2c3d4e5f64a0b8c9d0e1f2a3b4c52";
	}

	@Override
	public String getName() {
		return "FixNodeVersionOrder";
	}

	@Override
	public void apply() {
	}
}
