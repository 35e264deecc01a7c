/*
 * Offers the server's REST operations as in-process calls that return RxJava Single or Completable
 * results. Nearly every operation goes through call(), which builds a LocalActionContextImpl from
 * a project name, a JSON body and name-value parameters, runs a handler on it and decodes the
 * response the handler left. Crud bundles the five operations of a CRUD handler for groups,
 * projects, microschemas and schemas, none of them scoped to a project. The handler fields are
 * filled from outside after construction and must be set before any method is called.
 */
package com.elbedor.mesh.rest;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.impl.LocalActionContextImpl;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckResult;
import com.elbedor.mesh.core.endpoint.admin.plugin.PluginHandler;
import com.elbedor.mesh.core.endpoint.auth.AuthenticationRestHandler;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;
import com.elbedor.mesh.core.endpoint.group.GroupCrudHandler;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.endpoint.microschema.MicroschemaCrudHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.endpoint.node.S3BinaryMetadataExtractionHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.S3BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.project.ProjectCrudHandler;
import com.elbedor.mesh.core.endpoint.role.RoleCrudHandlerImpl;
import com.elbedor.mesh.core.endpoint.schema.SchemaCrudHandler;
import com.elbedor.mesh.core.endpoint.tag.TagCrudHandler;
import com.elbedor.mesh.core.endpoint.tagfamily.TagFamilyCrudHandler;
import com.elbedor.mesh.core.endpoint.user.UserCrudHandler;
import com.elbedor.mesh.core.endpoint.utility.UtilityHandler;
import com.elbedor.mesh.core.endpoint.webroot.WebRootHandler;
import com.elbedor.mesh.core.endpoint.webrootfield.WebRootFieldHandler;
import com.elbedor.mesh.core.rest.branch.BranchResponse;
import com.elbedor.mesh.core.rest.group.GroupResponse;
import com.elbedor.mesh.core.rest.microschema.impl.MicroschemaResponse;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.core.rest.project.ProjectResponse;
import com.elbedor.mesh.core.rest.schema.SchemaResponse;
import com.elbedor.mesh.search.index.AdminIndexHandler;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.vertx.core.Vertx;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * The server's API in-process, for embedders and demos: each call runs the handler of the REST route with a local action context.
 */
public class MeshLocalClientImpl {

	/**
	 * Package-private, so the member injector can set them; nothing in this class assigns them.
	 */
	UserCrudHandler userCrudHandler;
	RoleCrudHandlerImpl roleCrudHandler;
	GroupCrudHandler groupCrudHandler;
	SchemaCrudHandler schemaCrudHandler;
	MicroschemaCrudHandler microschemaCrudHandler;
	TagCrudHandler tagCrudHandler;
	TagFamilyCrudHandler tagFamilyCrudHandler;
	ProjectCrudHandler projectCrudHandler;
	NodeCrudHandler nodeCrudHandler;
	BinaryUploadHandlerImpl fieldAPIHandler;
	S3BinaryUploadHandlerImpl s3fieldAPIHandler;
	S3BinaryMetadataExtractionHandlerImpl s3BinaryMetadataExtractionHandler;
	WebRootHandler webrootHandler;
	WebRootFieldHandler webrootFieldHandler;
	AdminHandler adminHandler;
	AdminIndexHandler adminIndexHandler;
	AuthenticationRestHandler authRestHandler;
	UtilityHandler utilityHandler;
	BranchCrudHandler branchCrudHandler;
	PluginHandler pluginHandler;
	Vertx vertx;
	BootstrapInitializer boot;

	/**
	 * Each call builds a new Crud that holds the handler the field contains at that moment.
	 */
	public Crud<GroupResponse> groups() {
		return new Crud<>(groupCrudHandler, GroupResponse.class);
	}

	public Crud<ProjectResponse> projects() {
		return new Crud<>(projectCrudHandler, ProjectResponse.class);
	}

	public Crud<MicroschemaResponse> microschemas() {
		return new Crud<>(microschemaCrudHandler, MicroschemaResponse.class);
	}

	public Crud<SchemaResponse> schemas() {
		return new Crud<>(schemaCrudHandler, SchemaResponse.class);
	}

	public Single<NodeResponse> createNode(String projectName, JsonObject request) {
		// A method reference reads nodeCrudHandler as soon as createNode is called, so a null
		// field throws NullPointerException at once rather than inside the Single; the lambda
		// forms below read their field only when subscribed.
		return call(NodeResponse.class, projectName, request, nodeCrudHandler::handleCreate);
	}

	public Single<NodeResponse> findNodeByUuid(String projectName, String uuid, String... parameters) {
		// Parameters are name-value pairs in one array, the way findPage passes page, 1, perPage,
		// 25.
		return call(NodeResponse.class, projectName, null, ac -> nodeCrudHandler.handleRead(ac, uuid), parameters);
	}

	public Single<JsonObject> findNodes(String projectName, String... parameters) {
		return call(JsonObject.class, projectName, null, nodeCrudHandler::handleReadList, parameters);
	}

	public Single<JsonObject> findNodeChildren(String projectName, String uuid, String... parameters) {
		return call(JsonObject.class, projectName, null, ac -> nodeCrudHandler.handleReadChildren(ac, uuid), parameters);
	}

	public Single<NodeResponse> updateNode(String projectName, String uuid, JsonObject request) {
		return call(NodeResponse.class, projectName, request, ac -> nodeCrudHandler.handleUpdate(ac, uuid));
	}

	public Completable deleteNode(String projectName, String uuid) {
		// Object.class lets the response be decoded as generic JSON and then dropped; only
		// completion or the error is kept.
		return call(Object.class, projectName, null, ac -> nodeCrudHandler.handleDelete(ac, uuid)).ignoreElement();
	}

	public Single<String> webrootField(String projectName, String field, String path, String... parameters) {
		// The field name and path go before the caller's parameters as the pairs field and *; for
		// field image, path /news/a.jpg and parameters lang, en, the array is field, image, *,
		// /news/a.jpg, lang, en.
		String[] all = Stream.concat(Stream.of("field", field, "*", path), Stream.of(parameters)).toArray(String[]::new);
		return call(String.class, projectName, null, webrootFieldHandler::handleGetField, all);
	}

	public Single<NodeResponse> updateNodeBinaryField(String projectName, String uuid, String language, String field, byte[] data, String fileName, String contentType) {
		// The file content goes straight to the handler; only the language travels as the
		// parameter lang.
		return call(NodeResponse.class, projectName, null, ac -> fieldAPIHandler.handleUpload(ac, uuid, field, data, fileName, contentType), "lang", language);
	}

	public Single<JsonObject> diffMicroschema(String uuid, JsonObject model) {
		// Not scoped to a project, so the project name is null.
		return call(JsonObject.class, null, model, ac -> microschemaCrudHandler.handleDiff(ac, uuid));
	}

	public Single<MicroschemaResponse> assignMicroschema(String projectName, String uuid) {
		return call(MicroschemaResponse.class, projectName, null, ac -> microschemaCrudHandler.handleAssign(ac, uuid));
	}

	public Single<BranchResponse> createBranch(String projectName, JsonObject request) {
		return call(BranchResponse.class, projectName, request, branchCrudHandler::handleCreate);
	}

	/**
	 * A page of the jobs; the parameters may filter by status and type.
	 */
	public Single<JsonObject> findJobs(String... parameters) {
		return call(JsonObject.class, null, null, adminHandler::handleJobs, parameters);
	}

	public Single<Map<String, Object>> meshStatus() {
		// These reads bypass call(): the handler's return value is the result, with no action
		// context and no decoding.
		return Single.fromCallable(adminHandler::status);
	}

	public Single<ConsistencyCheckResult> checkConsistency() {
		return Single.fromCallable(adminHandler::checkConsistency);
	}

	public Single<JsonObject> searchSync() {
		return call(JsonObject.class, null, null, adminIndexHandler::handleSync);
	}

	public Single<JsonObject> searchStatus() {
		return Single.fromCallable(adminIndexHandler::status);
	}

	/**
	 * Run the handler locally: what it sends is decoded into the type, what it fails with is the error.
	 */
	private static <T> Single<T> call(Class<T> type, String projectName, JsonObject body, Consumer<InternalActionContext> handler, String... parameters) {
		return Single.fromCallable(() -> {
			// Runs on subscription, once for each subscription, so subscribing again repeats the
			// handler, including any create or delete.
			LocalActionContextImpl ac = new LocalActionContextImpl(projectName, body, parameters);
			handler.accept(ac);
			// Read as soon as accept returns, so the handler must have sent its response by then.
			String response = ac.getResponse();
			// A JsonObject is parsed from the text, a String is handed back unchanged, and every
			// other type goes through Json.decodeValue, which throws on text that does not fit;
			// that error fails the Single.
			return type == JsonObject.class ? type.cast(new JsonObject(response)) : type == String.class ? type.cast(response) : Json.decodeValue(response, type);
		});
	}

	/**
	 * Built only through the accessors above, and its calls always pass a null project name.
	 */
	public static class Crud<R> {

		private final AbstractCrudHandler<?, R> handler;
		private final Class<R> type;

		Crud(AbstractCrudHandler<?, R> handler, Class<R> type) {
			this.handler = handler;
			this.type = type;
		}

		public Single<R> create(JsonObject request) {
			return call(type, null, request, handler::handleCreate);
		}

		public Single<R> findByUuid(String uuid) {
			return call(type, null, null, ac -> handler.handleRead(ac, uuid));
		}

		public Single<JsonObject> findPage(int page, int perPage) {
			// The ints become strings, so page 2 with 25 per page is sent as page=2 and
			// perPage=25.
			return call(JsonObject.class, null, null, handler::handleReadList, "page", "" + page, "perPage", "" + perPage);
		}

		public Single<R> update(String uuid, JsonObject request) {
			return call(type, null, request, ac -> handler.handleUpdate(ac, uuid));
		}

		public Completable delete(String uuid) {
			return call(Object.class, null, null, ac -> handler.handleDelete(ac, uuid)).ignoreElement();
		}
	}
}
