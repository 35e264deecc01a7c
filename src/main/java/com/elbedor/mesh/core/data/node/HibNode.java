/*
 * Navigates a content node: its project, its schema, its parent and children, and its latest
 * content version for each branch and language. It builds webroot paths by walking up to the root
 * and joining each ancestor's segment.
 */
package com.elbedor.mesh.core.data.node;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.schema.HibSchema;

import java.util.List;

public interface HibNode extends HibBaseElement {

	default HibProject getProject() {
		return out("ASSIGNED_TO_PROJECT", HibProject.class);
	}

	default HibSchema getSchema() {
		return out("HAS_SCHEMA", HibSchema.class);
	}

	default HibNode getParent() {
		return out("HAS_PARENT", HibNode.class);
	}

	default boolean isContainer() {
		// The container flag comes from the latest schema version, not from the version the node's
		// content uses.
		return getSchema().getLatestVersion().getModel().getBoolean("container", false);
	}

	default List<HibNode> getChildren() {
		// Children hold the parent edge, so they are found through incoming edges.
		return inAll("HAS_PARENT", HibNode.class);
	}

	/**
	 * The latest containers of every branch and language.
	 */
	default List<HibNodeFieldContainer> getContainers() {
		return outAll("HAS_FIELD_CONTAINER", HibNodeFieldContainer.class);
	}

	default HibNodeFieldContainer getContainer(String branchUuid, String languageTag) {
		// Only the latest versions are searched, and the first match wins.
		return getContainers().stream()
			.filter(c -> branchUuid.equals(c.getBranchUuid()) && languageTag.equals(c.getLanguageTag()))
			.findFirst().orElse(null);
	}

	/**
	 * The container in that language, else the first of the branch.
	 */
	default HibNodeFieldContainer findContainer(String branchUuid, String languageTag) {
		HibNodeFieldContainer container = getContainer(branchUuid, languageTag);
		// The fallback takes any language in the branch, in edge order.
		return container != null ? container : getContainers().stream().filter(c -> branchUuid.equals(c.getBranchUuid())).findFirst().orElse(null);
	}

	/**
	 * The webroot path, e.g. /docs/intro; null when a segment is missing.
	 */
	default String getPath(String branchUuid, String languageTag) {
		String path = "";
		// The loop stops at the node without a parent, so the root adds no segment and gives the
		// empty string. A node "intro" under "docs" under the root gives /docs/intro.
		for (HibNode node = this; node.getParent() != null; node = node.getParent()) {
			HibNodeFieldContainer container = node.findContainer(branchUuid, languageTag);
			String segment = container == null ? null : container.getSegment();
			if (segment == null) {
				return null;
			}
			path = "/" + segment + path;
		}
		return path;
	}
}
