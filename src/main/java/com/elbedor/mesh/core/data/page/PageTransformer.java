/*
 * Serves one page of a list response. It reads page and perPage from the request, maps each
 * element on the page to JSON and adds page counts under _metainfo.
 */
package com.elbedor.mesh.core.data.page;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.rest.error.GenericRestException;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Cuts a list into the page of {@code ?page=&perPage=} and makes the list response with its {@code _metainfo}.
 */
@Singleton
public class PageTransformer {

	@Inject
	public PageTransformer() {
	}

	public <T> JsonObject transform(List<T> all, InternalActionContext ac, Function<T, Object> toRest) {
		int page = number(ac, "page", 1);
		// Without perPage the whole list is one page. The value is at least 1, so an empty list is
		// valid and the division below never divides by zero.
		int perPage = number(ac, "perPage", Math.max(all.size(), 1));
		if (page < 1 || perPage < 1) {
			throw GenericRestException.error(400, "page and perPage must be positive");
		}
		JsonArray data = new JsonArray();
		// The long product avoids int overflow for large page numbers, and the result is clamped
		// to the list size. With 25 items and perPage 10, page 4 starts at 30, is clamped to 25
		// and gives an empty page.
		int from = (int) Math.min((long) (page - 1) * perPage, all.size());
		all.subList(from, Math.min(from + perPage, all.size())).forEach(e -> data.add(JsonObject.mapFrom(toRest.apply(e))));
		JsonObject meta = new JsonObject().put("currentPage", page).put("perPage", perPage)
			.put("pageCount", (all.size() + perPage - 1) / perPage).put("totalCount", all.size());
		return new JsonObject().put("data", data).put("_metainfo", meta);
	}

	private static int number(InternalActionContext ac, String name, int def) {
		String value = ac.getParameter(name);
		try {
			return value == null ? def : Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw GenericRestException.error(400, name + " must be a number");
		}
	}
}
