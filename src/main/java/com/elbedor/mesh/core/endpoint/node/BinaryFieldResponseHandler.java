/*
 * Sends a binary field's stored file, resizing it first when the request asks for a width or
 * height and the field has image dimensions.
 */
package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.impl.InternalRoutingActionContextImpl;
import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.handler.RangeRequestHandler;

import io.vertx.core.json.JsonObject;
import io.vertx.reactivex.core.Vertx;

import java.nio.file.Path;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryFieldResponseHandler {
	private final ImageManipulator imageManipulator;
	private final BinaryStorage storage;
	private final RangeRequestHandler rangeRequestHandler;
	private final Vertx rxVertx;

	@Inject
	public BinaryFieldResponseHandler(ImageManipulator imageManipulator, BinaryStorage storage, Vertx rxVertx, RangeRequestHandler rangeRequestHandler) {
		this.imageManipulator = imageManipulator;
		this.storage = storage;
		this.rangeRequestHandler = rangeRequestHandler;
		this.rxVertx = rxVertx;
	}

	public void handle(InternalActionContext ac, JsonObject field) {
		String w = ac.getParameter("w");
		String h = ac.getParameter("h");
		Path file = storage.file(field.getString("sha512sum"));
		// Resizing is skipped when the field has no width key, so non-image binaries ignore w and
		// h; a non-numeric w or h makes Integer.valueOf throw.
		if ((w != null || h != null) && field.containsKey("width")) {
			file = imageManipulator.resized(file, field.getString("mimeType"), w == null ? null : Integer.valueOf(w), h == null ? null : Integer.valueOf(h));
		}
		// With a routing context the file goes through the range request handler; otherwise the
		// whole file is read blocking and sent as a string.
		if (ac instanceof InternalRoutingActionContextImpl routing) {
			rangeRequestHandler.send(routing.getRoutingContext(), file, field.getString("mimeType"));
		} else {
			ac.send(rxVertx.fileSystem().readFileBlocking(file.toString()).toString(), 200, field.getString("mimeType"));
		}
	}
}
