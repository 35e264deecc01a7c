/*
 * Renumbers a node's version chain when its minor numbers do not strictly increase from oldest to
 * newest. It runs inside the transaction the high-level changelog opened.
 */
package com.elbedor.mesh.changelog.highlevel.change;

import com.elbedor.mesh.changelog.highlevel.HighLevelChange;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.db.Tx;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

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
		for (HibNode node : Tx.get().all(HibNode.class)) {
			// Each container from getContainers is taken as the newest of its chain.
			for (HibNodeFieldContainer latest : node.getContainers()) {
				List<HibNodeFieldContainer> chain = new ArrayList<>();
				for (HibNodeFieldContainer c = latest; c != null; c = c.getPreviousVersion()) {
					// Inserting at the front turns the walk from newest back to oldest into an
					// oldest-first list.
					chain.add(0, c);
				}
				// Example: versions 0.1, 0.3, 0.2 fail at 3 >= 2, so the chain becomes 0.1, 0.2,
				// 0.3; a chain already in order is left alone.
				if (IntStream.range(1, chain.size()).anyMatch(i -> minor(chain.get(i - 1)) >= minor(chain.get(i)))) {
					IntStream.range(0, chain.size()).forEach(i -> chain.get(i).property("version", "0." + (i + 1)));
				}
			}
		}
	}

	private static int minor(HibNodeFieldContainer container) {
		// Reads the digits after the first two characters, so "0.12" gives 12; a non-numeric
		// suffix throws NumberFormatException out of apply.
		return Integer.parseInt(container.getVersion().substring(2));
	}
}
