/*
 * Base of the per-type index handlers. init creates the index mesh-<type> and registers handlers
 * for the type's created, updated and deleted events. A change event reloads the element by uuid
 * in a transaction and stores its documents; a delete event removes the document with that uuid.
 * Subclasses supply the transformer and mapping, and override documents and elements when one
 * element yields several documents, as nodes do. sync reconciles the index with the graph by
 * comparing each document's version field.
 */
package com.elbedor.mesh.search.index;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.metric.SyncMetersFactory;
import com.elbedor.mesh.search.verticle.eventhandler.MeshHelper;

import io.vertx.core.json.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps the index of one element type in step with the graph: creates it, stores and deletes documents on change events, and syncs.
 */
public abstract class AbstractIndexHandler<T extends HibBaseElement> {

	protected final SearchProvider searchProvider;
	protected final Database db;
	protected final MeshHelper helper;
	protected final SyncMetersFactory meters;
	protected final BucketManager bucketManager;
	private final String type;
	private final Class<T> clazz;

	protected AbstractIndexHandler(SearchProvider searchProvider, Database db, MeshHelper helper, SyncMetersFactory meters, BucketManager bucketManager,
		String type, Class<T> clazz) {
		this.searchProvider = searchProvider;
		this.db = db;
		this.helper = helper;
		this.meters = meters;
		this.bucketManager = bucketManager;
		this.type = type;
		this.clazz = clazz;
	}

	protected abstract AbstractTransformer<T> transformer();

	protected abstract JsonObject mapping();

	public String getIndexName() {
		return "mesh-" + type;
	}

	/**
	 * Create the index and follow the change events of the type.
	 */
	public void init() {
		searchProvider.createIndex(getIndexName(), mapping());
		helper.onEvent("mesh." + type + ".created", this::onChange);
		helper.onEvent("mesh." + type + ".updated", this::onChange);
		helper.onEvent("mesh." + type + ".deleted", this::onDelete);
	}

	protected void onDelete(JsonObject event) {
		searchProvider.delete(getIndexName(), event.getString("uuid"));
	}

	protected void onChange(JsonObject event) {
		db.tx(tx -> {
			T element = tx.load(clazz, event.getString("uuid"));
			if (element != null) {
				documents(element).forEach((id, doc) -> searchProvider.store(getIndexName(), id, doc));
			}
			return null;
		});
	}

	/**
	 * The documents of the element by id.
	 */
	protected Map<String, JsonObject> documents(T element) {
		// By default each element has one document keyed by its uuid, which is also the id
		// onDelete removes.
		return Map.of(element.getUuid(), transformer().toDocument(element));
	}

	protected List<T> elements(Tx tx) {
		return tx.all(clazz);
	}

	/**
	 * Create the index if it is missing, then compare the stored documents with the elements bucket by bucket; store the missing and stale
	 * ones, delete the others.
	 */
	public void sync() {
		searchProvider.createIndex(getIndexName(), mapping());
		db.tx(tx -> {
			// All elements are grouped by bucket up front, so each bucket's stored documents are
			// fetched with one search and compared against that bucket's group.
			Map<Integer, List<T>> buckets = elements(tx).stream().collect(Collectors.groupingBy(e -> bucketManager.bucketOf(e.getBucketId())));
			for (int bucket = 0; bucket < BucketManager.BUCKETS; bucket++) {
				Map<String, String> stored = new HashMap<>();
				// Only the version field is fetched, since the comparison needs nothing else.
				JsonObject query = new JsonObject().put("query", bucketManager.query(bucket)).put("size", 10_000).put("_source", List.of("version"));
				searchProvider.search(getIndexName(), query).getJsonObject("hits").getJsonArray("hits")
					.forEach(hit -> stored.put(((JsonObject) hit).getString("_id"), ((JsonObject) hit).getJsonObject("_source").getString("version")));
				for (T element : buckets.getOrDefault(bucket, List.of())) {
					documents(element).forEach((id, doc) -> {
						// Removing each matched id from stored leaves only documents with no
						// element, which are deleted after the loop. Example: stored {a:v1, b:v2}
						// and elements giving a at v1 and c at v3; a is skipped, c is stored and
						// counted as stored, and b is deleted.
						String version = stored.remove(id);
						// A missing stored version (null) never equals the document's version, so
						// new documents are always stored; documents with equal versions are
						// skipped.
						if (!doc.getString("version").equals(version)) {
							searchProvider.store(getIndexName(), id, doc);
							meters.count(getIndexName(), version == null ? "stored" : "updated");
						}
					});
				}
				stored.keySet().forEach(id -> {
					searchProvider.delete(getIndexName(), id);
					meters.count(getIndexName(), "deleted");
				});
			}
			return null;
		});
	}

	/**
	 * Delete the index; the sync that follows creates it again, empty.
	 */
	public void clear() {
		searchProvider.deleteIndex(getIndexName());
	}
}
