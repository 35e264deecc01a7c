/*
 * Handles nodes of the request's project, whose content lives in field containers per branch and
 * language that form a version chain. create and update both go through write. write merges the
 * given fields into the current container's fields, validates them against the schema's latest
 * version (recursing into micronodes) and stores a new container through addVersion. It also adds
 * the language to the project and assigns the schema version to the branch when they are missing.
 * delete removes the children first, then each container chain, then the node. The response shows
 * the container of the request's branch and language, with links in string fields rewritten.
 */
package com.elbedor.mesh.core.action;

import static com.elbedor.mesh.core.action.AbstractDAOActions.newElement;
import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.lang.HibLanguage;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.common.Reference;
import com.elbedor.mesh.core.link.WebRootLinkReplacerImpl;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeDAOActions implements DAOActions<HibNode, NodeResponse> {

	/**
	 * options supplies the default language when neither the lang parameter nor the body names
	 * one.
	 */
	private final MeshOptions options;
	private final WebRootLinkReplacerImpl linkReplacer;

	@Inject
	public NodeDAOActions(MeshOptions options, WebRootLinkReplacerImpl linkReplacer) {
		this.options = options;
		this.linkReplacer = linkReplacer;
	}

	@Override
	public HibNode loadByUuid(Tx tx, InternalActionContext ac, String uuid) {
		HibNode node = tx.load(HibNode.class, uuid);
		// A node of another project is treated as absent, so uuids do not reach across projects.
		return node != null && node.getProject().equals(ac.getProject()) ? node : null;
	}

	@Override
	public List<HibNode> loadAll(Tx tx, InternalActionContext ac) {
		// Nodes point to their project by ASSIGNED_TO_PROJECT, so they are found through incoming
		// edges of that type.
		return ac.getProject().inAll("ASSIGNED_TO_PROJECT", HibNode.class);
	}

	@Override
	public HibNode create(Tx tx, InternalActionContext ac, EventQueueBatch batch) {
		JsonObject body = ac.getBodyAsJson();
		// Missing schema or parentNode objects are replaced by empty ones, so the lookups run
		// without null checks and anything not found is rejected below.
		HibSchema schema = tx.findFirst(HibSchema.class, "name", body.getJsonObject("schema", new JsonObject()).getString("name", ""));
		HibNode parent = loadByUuid(tx, ac, body.getJsonObject("parentNode", new JsonObject()).getString("uuid", ""));
		// The parent must be a container node of the same project, since loadByUuid filters by
		// project.
		if (schema == null || parent == null || !parent.isContainer()) {
			throw error(400, "A schema and a container parent node must be given");
		}
		// The node gets its audit data before its edges and first container are added.
		HibNode node = newElement(tx, ac, HibNode.class);
		node.addOut("ASSIGNED_TO_PROJECT", ac.getProject());
		node.addOut("HAS_SCHEMA", schema);
		node.addOut("HAS_PARENT", parent);
		// The language comes from ?lang=, then from the body, then from the default.
		write(tx, node, ac, batch, language(ac), body.getJsonObject("fields", new JsonObject()), "created");
		return node;
	}

	@Override
	public void update(Tx tx, HibNode node, InternalActionContext ac, EventQueueBatch batch) {
		write(tx, node, ac, batch, language(ac), ac.getBodyAsJson().getJsonObject("fields", new JsonObject()), "updated");
	}

	/**
	 * A new version of the container of the language; fields not given keep their values.
	 */
	public void write(Tx tx, HibNode node, InternalActionContext ac, EventQueueBatch batch, String lang, JsonObject fields, String action) {
		HibProject project = ac.getProject();
		HibBranch branch = ac.getBranch();
		HibLanguage language = tx.findFirst(HibLanguage.class, "languageTag", lang);
		if (language == null) {
			throw error(400, "Language " + lang + " not found");
		}
		// The current head container for this branch and language; null on the first write.
		HibNodeFieldContainer previous = node.getContainer(branch.getUuid(), lang);
		HibSchemaVersion version = node.getSchema().getLatestVersion();
		// The old fields with the given ones laid over them: old {title:a, body:b} plus {title:c}
		// gives {title:c, body:b}, and a field given as null is kept as null.
		JsonObject merged = previous == null ? new JsonObject() : previous.getFields();
		// Validation always uses the schema's latest version, so writing to a container on an
		// older version moves it to the latest.
		validate(tx, project, version, merged.mergeIn(fields));
		addVersion(tx, node, branch.getUuid(), lang, merged, version, ac.getUser());
		// The language joins the project on its first use.
		if (!project.getLanguages().contains(language)) {
			project.addOut("HAS_LANGUAGE", language);
		}
		// The branch gets the schema version assigned if it does not have it yet.
		if (branch.getVersionAssignments().stream().noneMatch(a -> version.equals(a.getVersion()))) {
			branch.assign(version);
		}
		node.touch(ac.getUser());
		// Only the uuid goes into the event; action is created or updated.
		batch.add("mesh.node." + action, new JsonObject().put("uuid", node.getUuid()));
	}

	/**
	 * A new version of the node's container of the branch and language (the first when there is none) with these fields and schema version;
	 * 409 when another node has its segment.
	 */
	public static HibNodeFieldContainer addVersion(Tx tx, HibNode node, String branchUuid, String lang, JsonObject fields, HibSchemaVersion version, HibUser user) {
		HibNodeFieldContainer previous = node.getContainer(branchUuid, lang);
		HibNodeFieldContainer container = newElement(tx, user, HibNodeFieldContainer.class);
		container.property("languageTag", lang);
		container.property("branchUuid", branchUuid);
		// Containers are numbered 0.1, 0.2, …, and the part after 0. is incremented, so 0.9 gives
		// 0.10.
		container.property("version", previous == null ? "0.1" : "0." + (Integer.parseInt(previous.getVersion().substring(2)) + 1));
		container.setFields(fields);
		container.addOut("HAS_SCHEMA_VERSION", version);
		// The new container links back to the old one, replaces it on the node, and clears the old
		// one's webrootInfo so that it no longer holds the path segment.
		if (previous != null) {
			container.addOut("HAS_PREVIOUS_VERSION", previous);
			node.removeOut("HAS_FIELD_CONTAINER", previous);
			previous.property("webrootInfo", null);
		}
		node.addOut("HAS_FIELD_CONTAINER", container);
		String webrootInfo = container.computeWebrootInfo();
		// Checked after the old container's info is cleared, so a node can keep its own segment;
		// only a container of a different node conflicts.
		if (webrootInfo != null && tx.findBy(HibNodeFieldContainer.class, "webrootInfo", webrootInfo).stream().anyMatch(c -> !node.equals(c.getNode()))) {
			throw error(409, "The segment " + container.getSegment() + " is already used here");
		}
		container.property("webrootInfo", webrootInfo);
		return container;
	}

	/**
	 * First, every required field of the model must be present and non-null. Then every given
	 * field must exist in the model and, unless it is null, must have a value of its type; nulls
	 * pass this second check.
	 */
	private void validate(Tx tx, HibProject project, HibSchemaVersion version, JsonObject fields) {
		for (Object def : version.getModel().getJsonArray("fields")) {
			if (((JsonObject) def).getBoolean("required", false) && fields.getValue(((JsonObject) def).getString("name")) == null) {
				throw error(400, "The field " + ((JsonObject) def).getString("name") + " is required");
			}
		}
		for (Map.Entry<String, Object> field : fields) {
			JsonObject def = version.getField(field.getKey());
			if (def == null) {
				throw error(400, "Unknown field " + field.getKey());
			}
			if (field.getValue() != null && !valid(tx, project, def, def.getString("type"), field.getValue())) {
				throw error(400, "Invalid value of field " + field.getKey());
			}
		}
	}

	private boolean valid(Tx tx, HibProject project, JsonObject def, String type, Object value) {
		switch (type) {
		case "string":
		case "html":
		case "date":
			// Strings, html and dates are all JSON strings; a date is not parsed.
			return value instanceof String;
		case "number":
			return value instanceof Number;
		case "boolean":
			return value instanceof Boolean;
		case "list":
			// Each element is checked against listType, which defaults to string, so [1,2] with
			// listType number passes.
			return value instanceof JsonArray && ((JsonArray) value).stream().allMatch(v -> valid(tx, project, def, def.getString("listType", "string"), v));
		case "binary":
			// Any object is accepted as a binary value.
			return value instanceof JsonObject;
		case "node":
			// A node reference must name an existing node, and unlike loadByUuid it may belong to
			// another project.
			return value instanceof JsonObject && tx.load(HibNode.class, ((JsonObject) value).getString("uuid", "")) != null;
		}
		// Any other type name means a micronode. Its reference must name a microschema assigned to
		// the project, otherwise a 400 is thrown; a non-object value also ends in that 400 because
		// its reference has no name. The micronode's fields are then validated recursively.
		JsonObject micronode = value instanceof JsonObject ? (JsonObject) value : new JsonObject();
		JsonObject ref = micronode.getJsonObject("microschema", new JsonObject());
		HibMicroschema microschema = project.outAll("HAS_MICROSCHEMA", HibMicroschema.class).stream().filter(m -> m.getName().equals(ref.getString("name"))).findFirst()
			.orElseThrow(() -> error(400, "Microschema " + ref.getString("name") + " is not assigned to the project"));
		HibSchemaVersion version = microschema.getLatestVersion();
		validate(tx, project, version, micronode.getJsonObject("fields", new JsonObject()));
		// ref is the reference inside the value, so the microschema version it was checked against
		// is written into the fields being stored. This branch returns true or throws, never
		// false.
		ref.put("version", version.getVersion());
		return true;
	}

	@Override
	public void delete(Tx tx, HibNode node, InternalActionContext ac, EventQueueBatch batch) {
		// Children are deleted depth-first before their parent, each queuing its own event.
		node.getChildren().forEach(child -> delete(tx, child, ac, batch));
		for (HibNodeFieldContainer container : node.getContainers()) {
			// Walks each head container back through its previous versions, reading the link
			// before removing the current one.
			for (HibNodeFieldContainer c = container, previous; c != null; c = previous) {
				previous = c.getPreviousVersion();
				c.remove();
			}
		}
		// Queued before remove, while the uuid can still be read.
		batch.add("mesh.node.deleted", new JsonObject().put("uuid", node.getUuid()));
		node.remove();
	}

	public String language(InternalActionContext ac) {
		String lang = ac.getParameter("lang");
		try {
			// A body that is not JSON is ignored here, so a request with a non-JSON body still
			// gets a language; ?lang= wins over the body.
			lang = lang != null ? lang : ac.getBodyAsJson().getString("language");
		} catch (RuntimeException e) {
		}
		return lang != null ? lang : options.defaultLanguage;
	}

	public JsonObject fields(InternalActionContext ac, HibNodeFieldContainer container) {
		JsonObject fields = container.getFields();
		// Every string value, including html and dates, goes through the link replacer, while
		// lists and micronodes are left as they are; getMap gives the map behind the object, so
		// the returned object holds the replaced values.
		fields.getMap().replaceAll((name, value) -> value instanceof String ? linkReplacer.replace(ac, (String) value) : value);
		return fields;
	}

	@Override
	public NodeResponse transformToRestSync(Tx tx, HibNode node, InternalActionContext ac) {
		String branchUuid = ac.getBranch().getUuid();
		// With no container for the branch and language, the response shows the schema's latest
		// version and no fields.
		HibNodeFieldContainer container = node.findContainer(branchUuid, language(ac));
		HibSchemaVersion version = container == null ? node.getSchema().getLatestVersion() : container.getSchemaVersion();
		NodeResponse response = new NodeResponse().fill(node);
		response.project = Reference.of(node.getProject());
		response.schema = Map.of("name", node.getSchema().getName(), "version", version.getVersion());
		// The parent reference carries only the uuid.
		response.parentNode = node.getParent() == null ? null : new Reference(node.getParent().getUuid(), null);
		// Only languages with a container in the request's branch are listed, sorted by tag, e.g.
		// [de, en].
		response.availableLanguages = node.getContainers().stream().filter(c -> branchUuid.equals(c.getBranchUuid())).map(HibNodeFieldContainer::getLanguageTag).sorted()
			.collect(Collectors.toList());
		if (container != null) {
			response.language = container.getLanguageTag();
			response.version = container.getVersion();
			response.fields = fields(ac, container).getMap();
		}
		return response;
	}
}
