/*
 * Reads or writes one field of a node's content container, which is found by its webroot path.
 * Both handlers first resolve the container from the * path parameter in the request's branch and
 * language, then look up the field's schema type. That type decides how the value is sent or
 * parsed: binary goes through the binary download or transform handlers, string and html as plain
 * text, and any other type as JSON. Reads run in one database transaction; writes run through
 * writeTx, which stores the new field value as a node version and answers with the node's REST
 * form.
 */
package com.elbedor.mesh.core.endpoint.webrootfield;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.impl.InternalRoutingActionContextImpl;
import com.elbedor.mesh.core.action.NodeDAOActions;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.service.WebRootService;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.BinaryDownloadHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryTransformHandler;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.MeshOptions;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;
import io.vertx.core.net.impl.URIDecoder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebRootFieldHandler {
	private final Database database;
	private final WebRootService webrootService;
	private final BinaryTransformHandler binaryTransformHandler;
	private final BinaryDownloadHandler binaryDownloadHandler;
	private final NodeCrudHandler nodeCrudHandler;
	private final HandlerUtilities utils;

	@Inject
	public WebRootFieldHandler(Database database, WebRootService webrootService, BinaryTransformHandler binaryTransformHandler, BinaryDownloadHandler binaryDownloadHandler, NodeCrudHandler nodeCrudHandler, BootstrapInitializer boot, MeshOptions options, WriteLock writeLock, HandlerUtilities utils) {
		this.database = database;
		this.webrootService = webrootService;
		this.binaryTransformHandler = binaryTransformHandler;
		this.binaryDownloadHandler = binaryDownloadHandler;
		this.nodeCrudHandler = nodeCrudHandler;
		this.utils = utils;
	}

	public void handleGetField(InternalActionContext ac) {
		try {
			// Lookup and response happen in one transaction, and any error thrown inside,
			// including the 404 ones, reaches ac.fail.
			database.tx(tx -> {
				HibNodeFieldContainer container = container(ac);
				String name = ac.getParameter("field");
				String type = type(container, name);
				Object value = nodeCrudHandler.actions().fields(ac, container).getValue(name);
				// A field the schema defines but that holds no value answers 404, as does an
				// unknown field name rejected by type.
				if (value == null) {
					throw error(404, "No value of " + name);
				} else if (type.equals("binary")) {
					binaryDownloadHandler.handle(ac, (JsonObject) value);
				} else if (type.matches("string|html")) {
					ac.send((String) value, 200, "text/plain; charset=utf-8");
				} else {
					ac.send(Json.encode(value), 200, "application/json; charset=utf-8");
				}
				return null;
			});
		} catch (Throwable e) {
			ac.fail(e);
		}
	}

	/**
	 * Sets the field to the body (text for string and html, else JSON) or transforms its image.
	 */
	public void handleUpdateField(InternalActionContext ac) {
		NodeDAOActions actions = nodeCrudHandler.actions();
		// The lambda's return value, the node in REST form, is the answer; 200 is the status
		// handed to writeTx.
		utils.writeTx(ac, (tx, batch) -> {
			HibNodeFieldContainer container = container(ac);
			String name = ac.getParameter("field");
			String type = type(container, name);
			// A binary field passes its stored JSON to the transform handler, whose result becomes
			// the new value; other non-text types decode the body as JSON, so a body of 5 stores
			// the number 5.
			Object value = type.equals("binary") ? binaryTransformHandler.transform(ac, container.getFields().getJsonObject(name))
				: type.matches("string|html") ? ac.getBodyAsString() : Json.decodeValue(ac.getBodyAsString());
			HibNode node = container.getNode();
			// An explicit lang parameter writes into that language; without it, the container's
			// own language is used.
			String lang = ac.getParameter("lang");
			actions.write(tx, node, ac, batch, lang != null ? lang : container.getLanguageTag(), new JsonObject().put(name, value), "updated");
			return actions.transformToRestSync(tx, node, ac);
		}, 200);
	}

	/**
	 * Resolves the node from the webroot path and picks its container for the request's branch and
	 * language.
	 */
	private HibNodeFieldContainer container(InternalActionContext ac) {
		String path = ac.getParameter("*");
		// Only a routing context gets the path percent-decoded here, so docs%20a becomes docs a;
		// other contexts pass the path as it is.
		return webrootService.findNode(ac, ac instanceof InternalRoutingActionContextImpl ? URIDecoder.decodeURIComponent(path, false) : path).findContainer(ac.getBranch().getUuid(), nodeCrudHandler.actions().language(ac));
	}

	/**
	 * Returns the schema type of the named field in the container's schema version, or throws a
	 * 404 error when the schema has no such field.
	 */
	private static String type(HibNodeFieldContainer container, String name) {
		JsonObject field = container.getSchemaVersion().getField(name);
		if (field == null) {
			throw error(404, "No field " + name);
		}
		return field.getString("type");
	}
}
