/*
 * Keeps binary data as files named by their SHA-512 sum inside the configured upload directory.
 * store creates that directory when needed and then writes to the path given by file(). I/O
 * failures surface as UncheckedIOException.
 */
package com.elbedor.mesh.core.data.storage;

import com.elbedor.mesh.etc.config.MeshOptions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryStorage {
	private final MeshOptions options;

	@Inject
	public BinaryStorage(MeshOptions options) {
		this.options = options;
	}

	public Path file(String sha512sum) {
		return Path.of(options.uploadDirectory, sha512sum);
	}

	public void store(String sha512sum, byte[] data) {
		try {
			Files.createDirectories(Path.of(options.uploadDirectory));
			// With default options Files.write creates or truncates, so storing the same sum again
			// overwrites the file.
			Files.write(file(sha512sum), data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
