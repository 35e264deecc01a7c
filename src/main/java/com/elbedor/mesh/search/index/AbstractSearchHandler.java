package com.elbedor.mesh.search.index;

import com.elbedor.mesh.core.action.DAOActions;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.util.SearchWaitUtil;

/**
 * Runs a search on the index of one element type and answers the elements that were found.
 */
public abstract class AbstractSearchHandler<T extends HibBaseElement, R> {

	protected final Database db;
	protected final SearchProvider searchProvider;
	protected final MeshOptions options;
	protected final Object indexHandler;
	protected final DAOActions<T, R> actions;
	SearchWaitUtil waitUtil;

	protected AbstractSearchHandler(Database db, SearchProvider searchProvider, MeshOptions options, Object indexHandler, DAOActions<T, R> actions) {
		this.db = db;
		this.searchProvider = searchProvider;
		this.options = options;
		this.indexHandler = indexHandler;
		this.actions = actions;
	}
}
