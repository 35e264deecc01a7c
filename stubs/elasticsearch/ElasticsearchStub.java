/*
 * Serves Elasticsearch-style index, document and search calls over HTTP from in-memory maps for
 * SearchTest, keeping nothing after shutdown.
 */
package elasticsearch;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small stand-in for an Elasticsearch server, for tests and local runs: not Elasticsearch. It keeps documents in memory and answers
 * the calls mesh makes: index create/exists/delete, document store/delete, and _search with match_all, match, term, range and bool
 * (must, filter), from, size and _source. Start: {@code mvn -B -q test-compile exec:java -Dexec.mainClass=elasticsearch.ElasticsearchStub
 * -Dexec.classpathScope=test -Dexec.args=9200}.
 */
public class ElasticsearchStub {

	private final Map<String, Map<String, JsonObject>> indices = new ConcurrentHashMap<>();
	private HttpServer server;

	public static void main(String[] args) {
		new ElasticsearchStub().start(Vertx.vertx(), args.length > 0 ? Integer.parseInt(args[0]) : 9200);
	}

	/**
	 * Listen on 127.0.0.1 at the port (0: a free one); answers the port.
	 */
	public int start(Vertx vertx, int port) {
		try {
			server = vertx.createHttpServer().requestHandler(r -> r.body().onSuccess(b -> handle(r, b.toString()))).listen(port, "127.0.0.1")
				.toCompletionStage().toCompletableFuture().get();
			return server.actualPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Map<String, JsonObject> index(String name) {
		return indices.get(name);
	}

	private void handle(HttpServerRequest r, String body) {
		String[] path = r.path().substring(1).split("/");
		Map<String, JsonObject> index = indices.get(path[0]);
		String method = r.method().name();
		try {
			if (path.length == 1) {
				if (method.equals("PUT")) {
					if (index != null) {
						send(r, 400, new JsonObject().put("error", "resource_already_exists_exception"));
					} else {
						indices.put(path[0], new ConcurrentHashMap<>());
						send(r, 200, new JsonObject().put("acknowledged", true));
					}
				} else if (method.equals("DELETE") && index != null) {
					indices.remove(path[0]);
					send(r, 200, new JsonObject().put("acknowledged", true));
				} else {
					send(r, index == null ? 404 : 200, new JsonObject());
				}
			} else if (index == null) {
				send(r, 404, new JsonObject().put("error", "index_not_found_exception"));
			} else if (path[1].equals("_doc") && method.equals("PUT")) {
				index.put(path[2], new JsonObject(body));
				// Always answers 201 "created", even when the id already existed; Elasticsearch
				// answers 200 "updated" for an overwrite.
				send(r, 201, new JsonObject().put("result", "created"));
			} else if (path[1].equals("_doc") && method.equals("DELETE")) {
				send(r, index.remove(path[2]) == null ? 404 : 200, new JsonObject());
			} else if (path[1].equals("_search")) {
				send(r, 200, search(path[0], index, body.isBlank() ? new JsonObject() : new JsonObject(body)));
			} else {
				send(r, 400, new JsonObject().put("error", "unsupported call"));
			}
		} catch (RuntimeException e) {
			send(r, 400, new JsonObject().put("error", "parsing_exception: " + e.getMessage()));
		}
	}

	private JsonObject search(String name, Map<String, JsonObject> index, JsonObject body) {
		JsonObject query = body.getJsonObject("query", new JsonObject().put("match_all", new JsonObject()));
		List<JsonObject> hits = new ArrayList<>();
		for (Map.Entry<String, JsonObject> doc : new LinkedHashMap<>(index).entrySet()) {
			if (matches(query, doc.getValue())) {
				JsonObject source = doc.getValue();
				Object fields = body.getValue("_source");
				if (fields instanceof JsonArray) {
					source = new JsonObject();
					for (Object field : (JsonArray) fields) {
						source.put((String) field, doc.getValue().getValue((String) field));
					}
				}
				hits.add(new JsonObject().put("_index", name).put("_id", doc.getKey()).put("_source", Boolean.FALSE.equals(fields) ? null : source));
			}
		}
		int from = body.getInteger("from", 0);
		List<JsonObject> page = hits.subList(Math.min(from, hits.size()), Math.min(from + body.getInteger("size", 10), hits.size()));
		// Returns only hits.total.value and the hits; Elasticsearch also includes took, _shards,
		// max_score, per-hit _score and total.relation.
		return new JsonObject().put("hits", new JsonObject().put("total", new JsonObject().put("value", hits.size())).put("hits", new JsonArray(page)));
	}

	private boolean matches(JsonObject query, JsonObject doc) {
		if (query.size() != 1) {
			throw new IllegalArgumentException("a query holds exactly one clause");
		}
		String type = query.fieldNames().iterator().next();
		JsonObject clause = query.getJsonObject(type);
		switch (type) {
		case "match_all":
			return true;
		case "bool":
			return clause.fieldNames().stream().allMatch(occur -> {
				// Only must and filter are accepted; should and must_not, which Elasticsearch
				// supports, fail with 400 here.
				if (!occur.equals("must") && !occur.equals("filter")) {
					throw new IllegalArgumentException("unsupported bool clause " + occur);
				}
				Object clauses = clause.getValue(occur);
				return (clauses instanceof JsonArray ? ((JsonArray) clauses).stream() : List.of(clauses).stream())
					.allMatch(q -> matches((JsonObject) q, doc));
			});
		case "match":
		case "term":
		case "range":
			String field = clause.fieldNames().iterator().next();
			Object expected = clause.getValue(field);
			Object actual = value(doc, field);
			if (type.equals("range")) {
				return actual instanceof Number && inRange(((Number) actual).doubleValue(), (JsonObject) expected);
			}
			if (expected instanceof JsonObject) {
				expected = ((JsonObject) expected).getValue(type.equals("match") ? "query" : "value");
			}
			List<Object> values = actual instanceof JsonArray ? ((JsonArray) actual).getList() : List.of(actual == null ? "" : actual);
			Object wanted = expected;
			return values.stream().anyMatch(v -> type.equals("term") ? String.valueOf(v).equals(String.valueOf(wanted)) : matchText(v, wanted));
		default:
			throw new IllegalArgumentException("unsupported query " + type);
		}
	}

	private static boolean inRange(double v, JsonObject range) {
		return (!range.containsKey("gte") || v >= range.getDouble("gte")) && (!range.containsKey("gt") || v > range.getDouble("gt"))
			&& (!range.containsKey("lte") || v <= range.getDouble("lte")) && (!range.containsKey("lt") || v < range.getDouble("lt"));
	}

	private static boolean matchText(Object value, Object query) {
		List<String> tokens = List.of(String.valueOf(value).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}_]+"));
		for (String word : String.valueOf(query).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}_]+")) {
			if (!word.isEmpty() && tokens.contains(word)) {
				return true;
			}
		}
		return false;
	}

	private static Object value(JsonObject doc, String path) {
		Object current = doc;
		for (String part : path.split("\\.")) {
			current = current instanceof JsonObject ? ((JsonObject) current).getValue(part) : null;
		}
		return current;
	}

	private static void send(HttpServerRequest r, int status, JsonObject body) {
		r.response().setStatusCode(status).putHeader("Content-Type", "application/json").end(r.method().name().equals("HEAD") ? "" : body.encode());
	}
}
