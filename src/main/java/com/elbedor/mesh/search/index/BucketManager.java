/*
 * Splits the non-negative bucket id space into eight equal ranges, so that a sync compares one
 * range at a time.
 */
package com.elbedor.mesh.search.index;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Splits the bucket ids of the elements into ranges, so that a sync compares one range at a time.
 */
@Singleton
public class BucketManager {

	public static final int BUCKETS = 8;
	/**
	 * SIZE is 2^31 / 8 = 268435456; an id of 300000000 falls in bucket 1, and query(1) covers
	 * 268435456 to 536870911.
	 */
	private static final long SIZE = (Integer.MAX_VALUE + 1L) / BUCKETS;

	@Inject
	public BucketManager() {
	}

	public int bucketOf(int bucketId) {
		return (int) (bucketId / SIZE);
	}

	/**
	 * The query for the documents of the bucket.
	 */
	public JsonObject query(int bucket) {
		return new JsonObject().put("range", new JsonObject().put("bucket_id", new JsonObject().put("gte", bucket * SIZE).put("lte", (bucket + 1) * SIZE - 1)));
	}
}
