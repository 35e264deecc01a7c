/*
 * Builds GroupCrudHandler instances for the dependency graph. The factory holds one provider per
 * constructor argument. Each call to get resolves all five providers and passes the values to
 * newInstance, which is the only place the constructor is called. Both create and the constructor
 * just store the providers, so nothing is resolved until get runs.
 */
package com.elbedor.mesh.core.endpoint.group;

import com.elbedor.mesh.core.action.GroupDAOActions;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupCrudHandler_Factory implements Factory<GroupCrudHandler> {
	private final Provider<Database> dbProvider;

	private final Provider<HandlerUtilities> utilsProvider;

	private final Provider<WriteLock> writeLockProvider;

	private final Provider<GroupDAOActions> groupActionsProvider;

	private final Provider<PageTransformer> pageTransformerProvider;

	public GroupCrudHandler_Factory(Provider<Database> dbProvider, Provider<HandlerUtilities> utilsProvider,
			Provider<WriteLock> writeLockProvider, Provider<GroupDAOActions> groupActionsProvider,
			Provider<PageTransformer> pageTransformerProvider) {
		this.dbProvider = dbProvider;
		this.utilsProvider = utilsProvider;
		this.writeLockProvider = writeLockProvider;
		this.groupActionsProvider = groupActionsProvider;
		this.pageTransformerProvider = pageTransformerProvider;
	}

	/**
	 * Each call resolves every provider again, in the argument order shown. Whether two handlers
	 * share a Database or WriteLock therefore depends on how those providers are bound, not on
	 * this factory.
	 */
	@Override
	public GroupCrudHandler get() {
		return newInstance(
				dbProvider.get(),
				utilsProvider.get(),
				writeLockProvider.get(),
				groupActionsProvider.get(),
				pageTransformerProvider.get()
		);
	}

	public static GroupCrudHandler_Factory create(Provider<Database> dbProvider,
			Provider<HandlerUtilities> utilsProvider, Provider<WriteLock> writeLockProvider,
			Provider<GroupDAOActions> groupActionsProvider, Provider<PageTransformer> pageTransformerProvider) {
		return new GroupCrudHandler_Factory(
				dbProvider,
				utilsProvider,
				writeLockProvider,
				groupActionsProvider,
				pageTransformerProvider
		);
	}

	/**
	 * Callers that already hold all five dependencies can use this directly and skip the provider
	 * lookups.
	 */
	public static GroupCrudHandler newInstance(Database db, HandlerUtilities utils, WriteLock writeLock,
			GroupDAOActions groupActions, PageTransformer pageTransformer) {
		return new GroupCrudHandler(db, utils, writeLock, groupActions, pageTransformer);
	}
}
