/*
 * Stores binary uploads with deduplication by content. The SHA-512 hex sum of the bytes identifies
 * the data: a marker element is created and the bytes are written to storage only the first time
 * that sum is seen in the current transaction's graph.
 */
package com.elbedor.mesh.core.data.binary;

import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.db.Tx;

import io.vertx.core.json.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Binaries {
	private final BinaryStorage storage;

	@Inject
	public Binaries(BinaryStorage storage) {
		this.storage = storage;
	}

	/**
	 * Stores the data once per SHA-512 sum; the value of a binary field.
	 */
	public JsonObject store(byte[] data, String fileName, String mimeType) {
		String sha512sum;
		try {
			// The 64-byte digest becomes 128 lowercase hex characters.
			sha512sum = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(data));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		// Data with an already-known sum is not written again, so identical uploads share one
		// stored copy.
		if (Tx.get().findFirst(HibBinary.class, "sha512sum", sha512sum) == null) {
			Tx.get().create(HibBinary.class).property("sha512sum", sha512sum);
			storage.store(sha512sum, data);
		}
		// The returned object is a binary field value; its fileName is what
		// HibNodeFieldContainer.getSegment uses.
		return new JsonObject().put("fileName", fileName).put("mimeType", mimeType).put("fileSize", data.length).put("sha512sum", sha512sum);
	}
}
