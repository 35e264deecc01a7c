/*
 * Reads images from files, scales them, encodes them back to bytes, and keeps scaled copies in the
 * configured image cache directory. resized chains the other three (read, resize, write) and
 * stores the result once per source file name and size. Later calls for the same key return the
 * cached path without decoding the image again.
 */
package com.elbedor.mesh.core.image;

import com.elbedor.mesh.etc.config.MeshOptions;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageManipulator {
	private final MeshOptions options;

	@Inject
	public ImageManipulator(MeshOptions options) {
		this.options = options;
	}

	public BufferedImage read(Path file) {
		try {
			// ImageIO.read returns null when no reader knows the format; I/O failures are rethrown
			// unchecked.
			return ImageIO.read(file.toFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The image scaled to width and height; when one is null the aspect ratio is kept.
	 */
	public BufferedImage resize(BufferedImage image, Integer width, Integer height) {
		if (width == null && height == null) {
			return image;
		}
		int w = width != null ? width : Math.max(1, Math.round((float) height * image.getWidth() / image.getHeight()));
		// The missing side follows the aspect ratio, rounded and at least 1: a 400x300 image asked
		// for width 200 gets height round(200*300/400) = 150.
		int h = height != null ? height : Math.max(1, Math.round((float) width * image.getHeight() / image.getWidth()));
		// The copy keeps an alpha channel only when the source has one; otherwise it is plain RGB.
		BufferedImage resized = new BufferedImage(w, h, image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = resized.createGraphics();
		graphics.drawImage(image, 0, 0, w, h, null);
		graphics.dispose();
		return resized;
	}

	public byte[] write(BufferedImage image, String mimeType) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// The format name is the part after the slash, so image/png gives png; ImageIO.write
			// returns false when no writer handles that format.
			if (!ImageIO.write(image, mimeType.substring(mimeType.indexOf('/') + 1), out)) {
				throw new IOException("No image writer for " + mimeType);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	public Path resized(Path file, String mimeType, Integer width, Integer height) {
		// The cache key is the file name plus the requested size, so a.jpg asked only for width
		// 200 is cached as a.jpg-200xnull.
		Path cached = Path.of(options.imageCacheDirectory, file.getFileName() + "-" + width + "x" + height);
		try {
			if (!Files.exists(cached)) {
				Files.createDirectories(cached.getParent());
				Files.write(cached, write(resize(read(file), width, height), mimeType));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return cached;
	}
}
