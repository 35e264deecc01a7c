/*
 * Registry that maps each element interface to its vertex class, that class's parent, and a
 * constructor that wraps a raw vertex in the matching implementation. The static block fills TYPES
 * once, when the class loads. OrientDBTypeHandler then creates the vertex classes from it in
 * order, and the nested classes add nothing beyond MeshVertex and the interface they declare.
 */
package com.elbedor.mesh.graphdb.model;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.binary.HibBinary;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.group.HibGroup;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.lang.HibLanguage;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.data.schema.HibSchemaContainer;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.data.user.HibUser;
import com.tinkerpop.blueprints.Vertex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The element types: the vertex class of each element interface, its super class, and the thin class that wraps its vertices.
 */
public final class ElementTypes {

	/**
	 * Name of the root vertex class that every registered element class extends, and the class the
	 * uuid index is on.
	 */
	public static final String BASE = "MeshVertex";

	/**
	 * superClass is a vertex class name, not a Java class; wrapper may be null for a class used
	 * only as a parent.
	 */
	public record Type(Class<? extends HibBaseElement> iface, String superClass, Function<Vertex, MeshVertex> wrapper) {
	}

	/**
	 * Vertex class name to type, super classes first.
	 */
	public static final Map<String, Type> TYPES = new LinkedHashMap<>();

	static {
		// TYPES is declared above this block, so its map exists when add runs; with the block
		// above the declaration, add would find null.
		add(HibUser.class, BASE, UserImpl::new);
		add(HibGroup.class, BASE, GroupImpl::new);
		add(HibRole.class, BASE, RoleImpl::new);
		add(HibLanguage.class, BASE, LanguageImpl::new);
		add(HibProject.class, BASE, ProjectImpl::new);
		add(HibBranch.class, BASE, BranchImpl::new);
		add(HibBranchVersionAssignment.class, BASE, BranchVersionAssignmentImpl::new);
		// SchemaContainer serves only as the parent of Schema and Microschema, so it gets no
		// wrapper and must be added before them.
		add(HibSchemaContainer.class, BASE, null);
		add(HibSchema.class, "SchemaContainer", SchemaImpl::new);
		add(HibMicroschema.class, "SchemaContainer", MicroschemaImpl::new);
		add(HibSchemaVersion.class, BASE, SchemaVersionImpl::new);
		add(HibNode.class, BASE, NodeImpl::new);
		add(HibNodeFieldContainer.class, BASE, NodeFieldContainerImpl::new);
		add(HibJob.class, BASE, JobImpl::new);
		add(HibBinary.class, BASE, BinaryImpl::new);
	}

	private ElementTypes() {
	}

	private static void add(Class<? extends HibBaseElement> iface, String superClass, Function<Vertex, MeshVertex> wrapper) {
		// A second add for the same class name would replace the earlier entry but keep its
		// position.
		TYPES.put(className(iface), new Type(iface, superClass, wrapper));
	}

	/**
	 * HibGroup is stored in vertex class Group.
	 */
	public static String className(Class<?> iface) {
		// Drops the first three characters, the Hib prefix: HibGroup becomes Group and
		// HibSchemaContainer becomes SchemaContainer, the name the super class strings use. An
		// interface name shorter than three characters would throw.
		return iface == HibBaseElement.class ? BASE : iface.getSimpleName().substring(3);
	}

	/**
	 * Each wrapper only passes its vertex to MeshVertex and adds its interface, so type checks
	 * such as the one in MeshVertex.adjacent can tell element kinds apart.
	 */
	static class UserImpl extends MeshVertex implements HibUser {
		UserImpl(Vertex v) {
			super(v);
		}
	}

	static class GroupImpl extends MeshVertex implements HibGroup {
		GroupImpl(Vertex v) {
			super(v);
		}
	}

	static class RoleImpl extends MeshVertex implements HibRole {
		RoleImpl(Vertex v) {
			super(v);
		}
	}

	static class LanguageImpl extends MeshVertex implements HibLanguage {
		LanguageImpl(Vertex v) {
			super(v);
		}
	}

	static class ProjectImpl extends MeshVertex implements HibProject {
		ProjectImpl(Vertex v) {
			super(v);
		}
	}

	static class BranchImpl extends MeshVertex implements HibBranch {
		BranchImpl(Vertex v) {
			super(v);
		}
	}

	static class BranchVersionAssignmentImpl extends MeshVertex implements HibBranchVersionAssignment {
		BranchVersionAssignmentImpl(Vertex v) {
			super(v);
		}
	}

	static class SchemaImpl extends MeshVertex implements HibSchema {
		SchemaImpl(Vertex v) {
			super(v);
		}
	}

	static class MicroschemaImpl extends MeshVertex implements HibMicroschema {
		MicroschemaImpl(Vertex v) {
			super(v);
		}
	}

	static class SchemaVersionImpl extends MeshVertex implements HibSchemaVersion {
		SchemaVersionImpl(Vertex v) {
			super(v);
		}
	}

	static class NodeImpl extends MeshVertex implements HibNode {
		NodeImpl(Vertex v) {
			super(v);
		}
	}

	static class NodeFieldContainerImpl extends MeshVertex implements HibNodeFieldContainer {
		NodeFieldContainerImpl(Vertex v) {
			super(v);
		}
	}

	static class JobImpl extends MeshVertex implements HibJob {
		JobImpl(Vertex v) {
			super(v);
		}
	}

	static class BinaryImpl extends MeshVertex implements HibBinary {
		BinaryImpl(Vertex v) {
			super(v);
		}
	}
}
