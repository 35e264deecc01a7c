/*
 * Contract for micronode migration as a Completable, with a hook that runs before each batch.
 */
package com.elbedor.mesh.core.migration;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.MicronodeMigrationContext;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;

import io.reactivex.Completable;

import java.util.List;

/**
 * Migration handler for versions.
 */
public interface MicronodeMigration {
	Completable migrateMicronodes(MicronodeMigrationContext ctx);

	/**
	 * The hook returns nothing, so it can only act through side effects on the containers or the
	 * action context.
	 */
	default void beforeBatchMigration(List<? extends HibNodeFieldContainer> containers, InternalActionContext ac) {
		//Do nothing
	}
}
