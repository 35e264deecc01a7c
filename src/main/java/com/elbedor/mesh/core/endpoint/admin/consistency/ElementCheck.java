/*
 * A generic consistency check that tests every element of one type against a list of rules. Rules
 * are added fluently with rule() or edge(). invoke applies them in the order they were added and
 * records an Inconsistency for each failure. It removes the element when repair is requested and
 * the failed rule allows deletion. all() builds the fixed set of checks, and node() lets container
 * checks find the node of older versions.
 */
package com.elbedor.mesh.core.endpoint.admin.consistency;

import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.HibNamedElement;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.branch.HibBranchVersionAssignment;
import com.elbedor.mesh.core.data.group.HibGroup;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.endpoint.admin.consistency.ConsistencyCheckResult.Inconsistency;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

/**
 * Checks every element of one type against rules; a broken rule with repair removes the element.
 */
public class ElementCheck<T extends HibBaseElement> implements ConsistencyCheck {

	/**
	 * ok returns true when the element passes, and delete decides whether a repair may remove the
	 * element.
	 */
	private record Rule<T>(String description, BiPredicate<Tx, T> ok, String severity, boolean delete) {
	}

	private final String name;
	private final Class<T> type;
	private final List<Rule<T>> rules = new ArrayList<>();

	public ElementCheck(String name, Class<T> type) {
		this.name = name;
		this.type = type;
	}

	public ElementCheck<T> rule(String description, BiPredicate<Tx, T> ok, String severity, boolean delete) {
		rules.add(new Rule<>(description, ok, severity, delete));
		return this;
	}

	/**
	 * The edge must lead to an element of the target type.
	 */
	public ElementCheck<T> edge(Edge edge, String label, Class<? extends HibBaseElement> target, String severity, boolean delete) {
		// The description drops the first three characters of the target's simple name, so HibUser
		// gives "has no CREATOR edge to a User". The edge argument chooses how the edge is
		// followed: all() passes out, in or node.
		return rule("has no " + label + " edge to a " + target.getSimpleName().substring(3), (tx, e) -> edge.follow(e, label, target) != null, severity,
			delete);
	}

	@Override
	public ConsistencyCheckResult invoke(Database db, Tx tx, boolean attemptRepair) {
		ConsistencyCheckResult result = new ConsistencyCheckResult();
		for (T element : tx.all(type)) {
			for (Rule<T> rule : rules) {
				if (!rule.ok.test(tx, element)) {
					// repaired is true only when repair was asked for and the rule allows
					// deletion. repairAction reports DELETE whenever deletion is allowed, even
					// during a plain check.
					boolean repair = attemptRepair && rule.delete;
					// The type's simple name is shortened the same way, for example "Branch has no
					// HAS_BRANCH edge to a Project".
					result.inconsistencies.add(new Inconsistency(type.getSimpleName().substring(3) + " " + rule.description, element.getUuid(),
						rule.severity, repair, rule.delete ? "DELETE" : "NONE"));
					if (repair) {
						element.remove();
						// Once removed, the element skips its remaining rules; otherwise later
						// rules would test a removed element and could add more entries.
						break;
					}
				}
			}
		}
		return result;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The node of a container; older versions reach it through the newer ones.
	 */
	static <N extends HibBaseElement> N node(HibBaseElement container, String label, Class<N> type) {
		// Walks back along HAS_PREVIOUS_VERSION to the newest version, which holds the edge. For
		// v1 <- v2 <- v3, node(v1) calls node(v2), then node(v3), which follows the label itself.
		HibNodeFieldContainer newer = container.in("HAS_PREVIOUS_VERSION", HibNodeFieldContainer.class);
		return newer != null ? node(newer, label, type) : container.in(label, type);
	}

	private static <T extends HibNamedElement> ElementCheck<T> named(String name, Class<T> type) {
		// A missing name is reported as HIGH and a missing creator as LOW, and neither deletes the
		// element.
		return new ElementCheck<>(name, type).rule("has no name", (tx, e) -> e.getName() != null, "HIGH", false)
			.edge(HibBaseElement::out, "CREATOR", HibUser.class, "LOW", false);
	}

	/**
	 * The checks of the areas that can break, parents before children so that a repair also reaches what it orphans.
	 */
	public static List<ConsistencyCheck> all() {
		// Parents come before children, so a branch deleted by repair leaves its version
		// assignments without a HAS_VERSION edge, and that is caught later in the same run. Only
		// broken structural edges and parentless nodes allow deletion, while name, schema and job
		// rules only report. A null job uuid passes; only a uuid that loads nothing fails. A node
		// without a parent passes when a project's HAS_ROOT_NODE edge points to it.
		return List.of(new ElementCheck<>("users", HibUser.class).rule("has no username", (tx, u) -> u.getUsername() != null, "HIGH", false)
			.edge(HibBaseElement::out, "CREATOR", HibUser.class, "LOW", false),
			named("groups", HibGroup.class), named("roles", HibRole.class),
			new ElementCheck<>("projects", HibProject.class).rule("has no name", (tx, p) -> p.getName() != null, "HIGH", false)
				.edge(HibBaseElement::out, "HAS_ROOT_NODE", HibNode.class, "CRITICAL", false)
				.edge(HibBaseElement::out, "HAS_BRANCH", HibBranch.class, "CRITICAL", false),
			new ElementCheck<>("branches", HibBranch.class).edge(HibBaseElement::in, "HAS_BRANCH", HibProject.class, "HIGH", true),
			new ElementCheck<>("versionAssignments", HibBranchVersionAssignment.class)
				.edge(HibBaseElement::in, "HAS_VERSION", HibBranch.class, "MEDIUM", true)
				.edge(HibBaseElement::out, "ASSIGNED_VERSION", HibSchemaVersion.class, "HIGH", true)
				.rule("names a job that does not exist", (tx, a) -> a.getJobUuid() == null || tx.load(HibJob.class, a.getJobUuid()) != null, "LOW", false),
			new ElementCheck<>("nodes", HibNode.class).edge(HibBaseElement::out, "ASSIGNED_TO_PROJECT", HibProject.class, "HIGH", true)
				.rule("has no parent and is no project's root node", (tx, n) -> n.getParent() != null || n.in("HAS_ROOT_NODE", HibProject.class) != null,
					"HIGH", true)
				.edge(HibBaseElement::out, "HAS_SCHEMA", HibSchema.class, "HIGH", false),
			new ElementCheck<>("fieldContainers", HibNodeFieldContainer.class).edge(ElementCheck::node, "HAS_FIELD_CONTAINER", HibNode.class, "HIGH", true)
				.edge(HibBaseElement::out, "HAS_SCHEMA_VERSION", HibSchemaVersion.class, "MEDIUM", false));
	}
}
