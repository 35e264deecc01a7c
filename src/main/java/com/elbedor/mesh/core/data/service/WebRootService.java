/*
 * Resolves a slash-separated web path to node field containers by walking down from the project's
 * base node one segment at a time. Each segment is matched against the containers of the current
 * node's children in the given branch, preferring the requested language. The first segment with
 * no match ends the walk with a 404. findNode takes the node of the last match, or the base node
 * when the path has no segments.
 */
package com.elbedor.mesh.core.data.service;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.path.PathSegment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebRootService {

	/**
	 * The component names double as the PathSegment accessor methods.
	 */
	record Segment(String getSegment, String getLanguageTag, HibNodeFieldContainer getContainer) implements PathSegment {
	}

	@Inject
	public WebRootService() {
	}

	/**
	 * The segments of the path in the branch, in the language if it has them, else in any; 404 when one is not found.
	 */
	public List<PathSegment> resolve(HibProject project, String branchUuid, String languageTag, String path) {
		List<PathSegment> segments = new ArrayList<>();
		HibNode node = project.getBaseNode();
		// Empty pieces from leading, trailing or doubled slashes are skipped, so "/a//b/" resolves
		// like "a/b".
		for (String segment : path.split("/")) {
			if (!segment.isEmpty()) {
				// The key is false for the requested language and false sorts first, so such a
				// container wins. Otherwise any language matching the segment is taken.
				HibNodeFieldContainer found = node.getChildren().stream().flatMap(child -> child.getContainers().stream())
					.filter(c -> branchUuid.equals(c.getBranchUuid()) && segment.equals(c.getSegment())).min(Comparator.comparing(c -> !c.getLanguageTag().equals(languageTag)))
					.orElseThrow(() -> error(404, "The path " + path + " was not found"));
				segments.add(new Segment(segment, found.getLanguageTag(), found));
				// The next segment is searched among the children of this container's node.
				node = found.getNode();
			}
		}
		return segments;
	}

	public HibNode findNode(InternalActionContext ac, String path) {
		// Without a lang parameter no container's tag equals it, so every match ranks the same and
		// the first found is used.
		List<PathSegment> segments = resolve(ac.getProject(), ac.getBranch().getUuid(), ac.getParameter("lang"), path);
		return segments.isEmpty() ? ac.getProject().getBaseNode() : segments.get(segments.size() - 1).getContainer().getNode();
	}
}
