/*
 * Reads a content version of a node: its language, branch and version properties, its fields kept
 * as a JSON string, and links to its schema version and to older versions. Only the newest version
 * is reachable from the node, so finding the node and the webroot key means walking the chain
 * forward.
 */
package com.elbedor.mesh.core.data;

import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;

import io.vertx.core.json.JsonObject;

/**
 * The fields of a node in one branch and language, at one version.
 */
public interface HibNodeFieldContainer extends HibBaseElement {

	default String getLanguageTag() {
		return property("languageTag");
	}

	default String getBranchUuid() {
		return property("branchUuid");
	}

	default String getVersion() {
		return property("version");
	}

	default JsonObject getFields() {
		String fields = property("fields");
		// The fields are stored encoded and parsed again on every call, so changing the returned
		// object has no effect until setFields is called.
		return fields == null ? new JsonObject() : new JsonObject(fields);
	}

	default void setFields(JsonObject fields) {
		property("fields", fields.encode());
	}

	default HibSchemaVersion getSchemaVersion() {
		return out("HAS_SCHEMA_VERSION", HibSchemaVersion.class);
	}

	default HibNode getNode() {
		HibNodeFieldContainer latest = this;
		// Follows incoming previous-version edges from older to newer until none is left. The
		// newest version is the one the node links to.
		for (HibNodeFieldContainer next; (next = latest.in("HAS_PREVIOUS_VERSION", HibNodeFieldContainer.class)) != null; latest = next) {
		}
		return latest.in("HAS_FIELD_CONTAINER", HibNode.class);
	}

	default HibNodeFieldContainer getPreviousVersion() {
		return out("HAS_PREVIOUS_VERSION", HibNodeFieldContainer.class);
	}

	default String getSegment() {
		// The schema version's model names which field provides the segment.
		String field = getSchemaVersion().getModel().getString("segmentField");
		Object value = field == null ? null : getFields().getValue(field);
		// A JSON object value, such as a binary field, contributes its fileName. Any other value
		// is turned into a string, and a missing value gives null.
		return value instanceof JsonObject ? ((JsonObject) value).getString("fileName") : value == null ? null : value.toString();
	}

	/**
	 * The key that keeps segment values unique per parent, branch and language (stored as webrootInfo), or null.
	 */
	default String computeWebrootInfo() {
		HibNode parent = getNode().getParent();
		String segment = getSegment();
		// Joins the four parts with slashes, for example parentUuid/branchUuid/en/intro. A root
		// node without a parent, or a missing segment, gives null.
		return parent == null || segment == null ? null : String.join("/", parent.getUuid(), getBranchUuid(), getLanguageTag(), segment);
	}
}
