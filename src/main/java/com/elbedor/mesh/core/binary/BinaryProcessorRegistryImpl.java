/*
 * Adds image dimensions to a binary field's JSON when the uploaded bytes can be read as an image
 * with the standard image I/O readers.
 */
package com.elbedor.mesh.core.binary;

import io.vertx.core.json.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryProcessorRegistryImpl {

	@Inject
	public BinaryProcessorRegistryImpl() {
	}

	public JsonObject process(byte[] data, JsonObject field) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			// When no reader recognises the data, the result is null and the field comes back
			// untouched. Otherwise width and height are put into the same object that was passed
			// in, and that object is returned.
			return image == null ? field : field.put("width", image.getWidth()).put("height", image.getHeight());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
