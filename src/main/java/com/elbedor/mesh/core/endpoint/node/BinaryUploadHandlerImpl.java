/*
 * Uploads bytes into one binary field of a node inside a write transaction: the data is stored as
 * a binary, enriched by the processor registry and written to the node under the given field name
 * and language, and the updated node is returned with 200.
 */
package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.binary.BinaryProcessorRegistryImpl;
import com.elbedor.mesh.core.data.binary.Binaries;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.storage.BinaryStorage;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.image.ImageManipulator;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;
import dagger.Lazy;

import io.vertx.core.json.JsonObject;
import io.vertx.reactivex.core.Vertx;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryUploadHandlerImpl {
	private final Lazy<BootstrapInitializer> boot;
	private final BinaryProcessorRegistryImpl binaryProcessorRegistry;
	private final HandlerUtilities utils;
	private final Binaries binaries;

	@Inject
	public BinaryUploadHandlerImpl(ImageManipulator imageManipulator, Database db, Lazy<BootstrapInitializer> boot, BinaryFieldResponseHandler binaryFieldResponseHandler, BinaryStorage binaryStorage, BinaryProcessorRegistryImpl binaryProcessorRegistry, HandlerUtilities utils, Vertx rxVertx, MeshOptions options, Binaries binaries, WriteLock writeLock) {
		this.boot = boot;
		this.binaryProcessorRegistry = binaryProcessorRegistry;
		this.utils = utils;
		this.binaries = binaries;
	}

	public void handleUpload(InternalActionContext ac, String nodeUuid, String fieldName, byte[] data, String fileName, String contentType) {
		// The node actions are resolved through the lazy bootstrap only when an upload runs.
		NodeDAOActions actions = boot.get().mesh().internal().nodeCrudHandler().actions();
		utils.writeTx(ac, (tx, batch) -> {
			HibNode node = utils.load(tx, ac, nodeUuid, actions);
			// Storing comes first, and the registry processes the raw data together with the
			// stored field JSON; its result becomes the field value.
			JsonObject field = binaryProcessorRegistry.process(data, binaries.store(data, fileName, contentType));
			// Only the named field is in the JSON passed to write, together with the request's
			// language and the event name updated.
			actions.write(tx, node, ac, batch, actions.language(ac), new JsonObject().put(fieldName, field), "updated");
			return actions.transformToRestSync(tx, node, ac);
		}, 200);
	}
}
