/*
 * Creates a new binary from an existing image field: it reads the stored image, optionally crops
 * it, resizes it, writes it in the field's MIME type and stores the bytes as a new binary. The
 * returned JSON carries the final dimensions.
 */
package com.elbedor.mesh.core.endpoint.node;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.binary.Binaries;
import com.elbedor.mesh.core.data.s3binary.S3Binaries;
import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.etc.config.MeshOptions;
import dagger.Lazy;

import io.vertx.core.json.JsonObject;
import io.vertx.reactivex.core.Vertx;

import java.awt.image.BufferedImage;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryTransformHandler {
	private final ImageManipulator imageManipulator;
	private final BinaryStorage binaryStorage;
	private final Binaries binaries;

	@Inject
	public BinaryTransformHandler(Database db, HandlerUtilities utils, Vertx rxVertx, ImageManipulator imageManipulator, Lazy<BootstrapInitializer> boot, BinaryStorage binaryStorage, Binaries binaries, S3Binaries s3binaries, MeshOptions options) {
		this.imageManipulator = imageManipulator;
		this.binaryStorage = binaryStorage;
		this.binaries = binaries;
	}

	/**
	 * Crops the image by the body's cropRect {startX, startY, width, height}, then resizes it to its width and height.
	 */
	public JsonObject transform(InternalActionContext ac, JsonObject field) {
		// A null field, a field without width or an unreadable image all lead to the same 400
		// error.
		BufferedImage image = field == null || !field.containsKey("width") ? null : imageManipulator.read(binaryStorage.file(field.getString("sha512sum")));
		if (image == null) {
			throw error(400, "The field holds no image");
		}
		JsonObject body = ac.getBodyAsJson();
		JsonObject crop = body.getJsonObject("cropRect");
		if (crop != null) {
			// startX and startY default to 0, but the crop width and height have no default and
			// must be present, and the rectangle must lie inside the image or getSubimage throws.
			image = image.getSubimage(crop.getInteger("startX", 0), crop.getInteger("startY", 0), crop.getInteger("width"), crop.getInteger("height"));
		}
		// Resizing follows the crop, so the requested size applies to the cropped region.
		image = imageManipulator.resize(image, body.getInteger("width"), body.getInteger("height"));
		// field is non-null here because the null case has already failed with 400.
		String mimeType = field.getString("mimeType");
		return binaries.store(imageManipulator.write(image, mimeType), field.getString("fileName"), mimeType).put("width", image.getWidth()).put("height", image.getHeight());
	}
}
