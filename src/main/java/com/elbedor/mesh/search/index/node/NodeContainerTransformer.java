/*
 * Builds the document of one field container: the node's references and roles, the project, the
 * schema name and version, the language, the branch, the field values, a version hash and the
 * bucket id.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.dao.RoleDao;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.index.AbstractTransformer;
import com.elbedor.mesh.util.ETag;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The document of a node in one branch and language; html fields are added as plain text too.
 */
@Singleton
public class NodeContainerTransformer extends AbstractTransformer<HibNodeFieldContainer> {

	@Inject
	public NodeContainerTransformer(MeshOptions options, RoleDao roleDao) {
	}

	@Override
	public String generateVersion(HibNodeFieldContainer container) {
		return ETag.hash(container.getElementVersion());
	}

	@Override
	public JsonObject toDocument(HibNodeFieldContainer container) {
		HibNode node = container.getNode();
		HibSchemaVersion version = container.getSchemaVersion();
		JsonObject fields = container.getFields();
		// Walks the schema's field list; each html field holding a string gets a <name>_plain copy
		// with tags replaced by spaces and whitespace collapsed, so "<p>Hi</p><b>all</b>" becomes
		// "Hi all".
		for (Object field : version.getModel().getJsonArray("fields")) {
			String name = ((JsonObject) field).getString("name");
			if ("html".equals(((JsonObject) field).getString("type")) && fields.getValue(name) instanceof String) {
				fields.put(name + "_plain", fields.getString(name).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
			}
		}
		JsonObject document = new JsonObject();
		addBasicReferences(document, node);
		// References and permissions come from the node, not the container, so all documents of
		// one node share the same uuid and _roleUuids.
		addPermissionInfo(document, node);
		return document.put("project", new JsonObject().put("uuid", node.getProject().getUuid()).put("name", node.getProject().getName()))
			.put("schema", new JsonObject().put("name", version.getContainer().getName()).put("version", version.getVersion()))
			.put("language", container.getLanguageTag()).put("branchUuid", container.getBranchUuid()).put("fields", fields)
			.put("version", generateVersion(container)).put("bucket_id", container.getBucketId());
	}
}
