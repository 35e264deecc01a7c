/*
 * Contract for migrating a branch as a Completable, with a hook that may adjust each batch of
 * nodes.
 */
package com.elbedor.mesh.core.migration;

import com.elbedor.mesh.context.BranchMigrationContext;
import com.elbedor.mesh.core.data.node.HibNode;

import io.reactivex.Completable;

import java.util.List;

public interface BranchMigration {

	Completable migrateBranch(BranchMigrationContext ctx);

	/**
	 * By default the batch passes through unchanged.
	 */
	default List<? extends HibNode> beforeBatchMigration(List<? extends HibNode> nodes) {
		return nodes;
	}
}
