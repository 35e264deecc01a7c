/*
 * Replaces link placeholders in text with the webroot paths of the linked nodes, in the form that
 * the resolveLinks parameter asks for; every placeholder is resolved by loading its node in the
 * current transaction.
 */
package com.elbedor.mesh.core.link;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.storage.S3BinaryStorage;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.etc.config.MeshOptions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebRootLinkReplacerImpl {

	/**
	 * Matches {{mesh.link("uuid")}} with an optional second quoted language tag, as in
	 * {{mesh.link("abc", "de")}}; group 1 holds the uuid and group 2 the language.
	 */
	private static final Pattern LINK = Pattern.compile("\\{\\{mesh\\.link\\(\"(\\w*)\"(?:\\s*,\\s*\"([\\w-]+)\")?\\)}}");
	private final MeshOptions options;

	@Inject
	public WebRootLinkReplacerImpl(MeshOptions options, S3BinaryStorage s3BinaryStorage) {
		this.options = options;
	}

	/**
	 * As ?resolveLinks= asks: short /docs/a, medium /project/docs/a, full /api/v2/project/webroot/docs/a.
	 */
	public String replace(InternalActionContext ac, String text) {
		String type = ac.getParameter("resolveLinks");
		// Without the parameter, or with off, the text comes back unchanged and no node is loaded.
		if (type == null || type.equals("off")) {
			return text;
		}
		return LINK.matcher(text).replaceAll(link -> {
			HibNode node = Tx.get().load(HibNode.class, link.group(1));
			HibProject project = node == null ? null : node.getProject();
			// Nodes of the request's project use the request's branch, nodes of other projects use
			// their initial branch, and a link without a language uses the configured default.
			String path = node == null ? null : node.getPath((project.equals(ac.getProject()) ? ac.getBranch() : project.getInitialBranch()).getUuid(),
				link.group(2) == null ? options.defaultLanguage : link.group(2));
			// A missing node or path becomes /error/404; any type other than full or medium keeps
			// the short path.
			path = path == null ? "/error/404" : type.equals("full") ? "/api/v2/" + project.getName() + "/webroot" + path : type.equals("medium") ? "/" + project.getName() + path : path;
			// Quoting keeps a $ or a backslash in the path from being read as a group reference.
			return Matcher.quoteReplacement(path);
		});
	}
}
