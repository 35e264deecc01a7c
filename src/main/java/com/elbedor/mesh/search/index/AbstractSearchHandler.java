/*
 * Handles a search request. It checks that search is active and that the body holds a query
 * object, waits through the wait util, and passes the query through the overridable query hook. It
 * then asks the provider for up to 10,000 hits holding only uuid and _roleUuids. Each hit is
 * loaded by uuid in a transaction and kept if it exists, is not a repeat, and the user is an admin
 * or shares a role with the document. Kept elements are paged and turned into REST responses; any
 * failure goes to ac.fail.
 */
package com.elbedor.mesh.search.index;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.DAOActions;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.util.SearchWaitUtil;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Runs a search on the index of one element type and answers the elements found that the user's roles may read.
 */
public abstract class AbstractSearchHandler<T extends HibBaseElement, R> {

	protected final Database db;
	protected final SearchProvider searchProvider;
	protected final AbstractIndexHandler<?> indexHandler;
	protected final DAOActions<T, R> actions;
	private final PageTransformer pageTransformer = new PageTransformer();
	/**
	 * Set by the members injector; it must be set before search runs.
	 */
	SearchWaitUtil waitUtil;

	protected AbstractSearchHandler(Database db, SearchProvider searchProvider, MeshOptions options, AbstractIndexHandler<?> indexHandler,
		DAOActions<T, R> actions) {
		this.db = db;
		this.searchProvider = searchProvider;
		this.indexHandler = indexHandler;
		this.actions = actions;
	}

	/**
	 * The query to run for the posted one; node searches narrow it to the project.
	 */
	protected JsonObject query(InternalActionContext ac, JsonObject query) {
		return query;
	}

	public void search(InternalActionContext ac) {
		try {
			if (!searchProvider.isActive()) {
				throw error(503, "Search is not configured");
			}
			JsonObject posted = ac.getBodyAsJson();
			if (!(posted.getValue("query") instanceof JsonObject)) {
				throw error(400, "The body must hold a query object");
			}
			waitUtil.waitForIdle(ac);
			JsonObject body = new JsonObject().put("query", query(ac, posted.getJsonObject("query"))).put("size", 10_000)
				.put("_source", List.of("uuid", "_roleUuids"));
			JsonArray hits = searchProvider.search(indexHandler.getIndexName(), body).getJsonObject("hits").getJsonArray("hits");
			ac.send(db.tx(tx -> {
				HibUser user = ac.getUser();
				Set<String> roles = user.getRoles().stream().map(HibRole::getUuid).collect(Collectors.toSet());
				List<T> found = new ArrayList<>();
				for (Object hit : hits) {
					JsonObject source = ((JsonObject) hit).getJsonObject("_source");
					// A document without _roleUuids matches no role, so only admins see it.
					JsonArray allowed = source.getJsonArray("_roleUuids", new JsonArray());
					T element = actions.loadByUuid(tx, ac, source.getString("uuid"));
					// The contains check matters for nodes: several documents (one per branch and
					// language) share a node uuid, so the same node would otherwise be listed more
					// than once.
					if (element != null && !found.contains(element) && (user.isAdmin() || roles.stream().anyMatch(allowed::contains))) {
						found.add(element);
					}
				}
				return pageTransformer.transform(found, ac, e -> actions.transformToRestSync(tx, e, ac));
			}), 200);
		} catch (Throwable e) {
			ac.fail(e);
		}
	}
}
