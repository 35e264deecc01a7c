package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.handler.RangeRequestHandler;
import io.vertx.reactivex.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryFieldResponseHandler {

	@Inject
	public BinaryFieldResponseHandler(ImageManipulator imageManipulator, BinaryStorage storage, Vertx rxVertx, RangeRequestHandler rangeRequestHandler) {
	}
}
