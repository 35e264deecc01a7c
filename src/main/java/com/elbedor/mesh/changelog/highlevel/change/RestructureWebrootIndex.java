/*
 * Recomputes the webrootInfo property of every field container in the current transaction. A
 * container reached by an incoming HAS_FIELD_CONTAINER edge from a node gets computeWebrootInfo's
 * value, and any other container gets null.
 */
package com.elbedor.mesh.changelog.highlevel.change;

import com.elbedor.mesh.changelog.highlevel.HighLevelChange;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.db.Tx;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Restructure the webroot index.
 */
@Singleton
public class RestructureWebrootIndex implements HighLevelChange {

	@Inject
	public RestructureWebrootIndex() {
	}

	@Override
	public String getUuid() {
		return "a1b2c3d4e5f64a0b8c9d0e1f2a3b4c53";
	}

	@Override
	public String getName() {
		return "RestructureWebrootIndex";
	}

	@Override
	public void apply() {
		for (HibNodeFieldContainer c : Tx.get().all(HibNodeFieldContainer.class)) {
			c.property("webrootInfo", c.in("HAS_FIELD_CONTAINER", HibNode.class) == null ? null : c.computeWebrootInfo());
		}
	}
}
