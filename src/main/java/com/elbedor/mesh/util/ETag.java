/*
 * Hashes the text form of a value into a version string.
 */
package com.elbedor.mesh.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class ETag {

	private ETag() {
	}

	/**
	 * The hex SHA-256 hash of the value's text.
	 */
	public static String hash(Object value) {
		try {
			// String.valueOf turns null into the text "null", so null is hashed like that word;
			// the result is 64 lowercase hex characters.
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// SHA-256 is required on every Java platform, so this exception is not expected.
			throw new IllegalStateException(e);
		}
	}
}
