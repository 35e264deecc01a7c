/*
 * Handles microschemas: basic CRUD comes from the base class with the microschema actions, and the
 * extra methods compute a diff against the latest version, list a project's microschemas, and link
 * or unlink a microschema to the request's project. Assign and unassign run in write transactions
 * and change both the project edge and the version assignments of every branch of that project, so
 * the two stay in step.
 */
package com.elbedor.mesh.core.endpoint.microschema;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.action.MicroschemaDAOActions;
import com.elbedor.mesh.core.actions.impl.ProjectMicroschemaLoadAllActionImpl;
import com.elbedor.mesh.core.data.HibBaseElement;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.data.schema.handler.MicroschemaComparatorImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.rest.microschema.impl.MicroschemaResponse;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import dagger.Lazy;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicroschemaCrudHandler extends AbstractCrudHandler<HibMicroschema, MicroschemaResponse> {

	private final MicroschemaComparatorImpl comparator;
	private final ProjectMicroschemaLoadAllActionImpl projectMicroschemaLoadAllAction;
	/**
	 * Kept beside the inherited actions because model() is only available on the microschema
	 * actions type, not on the base DAOActions.
	 */
	private final MicroschemaDAOActions microschemaActions;

	@Inject
	public MicroschemaCrudHandler(Database db, MicroschemaComparatorImpl comparator, Lazy<BootstrapInitializer> boot, HandlerUtilities utils, WriteLock writeLock, ProjectMicroschemaLoadAllActionImpl projectMicroschemaLoadAllAction, MicroschemaDAOActions microschemaActions) {
		super(utils, microschemaActions);
		this.comparator = comparator;
		this.projectMicroschemaLoadAllAction = projectMicroschemaLoadAllAction;
		this.microschemaActions = microschemaActions;
	}

	/**
	 * The changes from the latest version to the model of the body: {changes: [...]}.
	 */
	public void handleDiff(InternalActionContext ac, String uuid) {
		// Runs as a read transaction: nothing is written, and the diff is only computed and
		// returned with 200.
		utils.syncTx(ac, tx -> {
			HibMicroschema microschema = utils.load(tx, ac, uuid, actions);
			// The old side is the latest stored version's model and the new side is the model
			// built from the request.
			JsonArray changes = new JsonArray(comparator.diff(microschema.getLatestVersion().getModel(), microschemaActions.model(tx, ac, microschema)));
			return new JsonObject().put("changes", changes);
		}, 200);
	}

	public void handleReadProjectList(InternalActionContext ac) {
		// Uses the project-scoped load-all action instead of the inherited one, so only the
		// request project's microschemas are listed.
		utils.readElementList(ac, projectMicroschemaLoadAllAction);
	}

	/**
	 * Assign the microschema to the request's project; its branches get the latest version.
	 */
	public void handleAssign(InternalActionContext ac, String uuid) {
		utils.writeTx(ac, (tx, batch) -> {
			HibMicroschema microschema = utils.load(tx, ac, uuid, actions);
			HibProject project = ac.getProject();
			// Assigning twice changes nothing: when the edge already exists the current response
			// is returned, and branches are not reassigned to a newer latest version.
			if (!project.outAll("HAS_MICROSCHEMA", HibMicroschema.class).contains(microschema)) {
				project.addOut("HAS_MICROSCHEMA", microschema);
				project.getBranches().forEach(branch -> branch.assign(microschema.getLatestVersion()));
			}
			return actions.transformToRestSync(tx, microschema, ac);
		}, 200);
	}

	public void handleUnassign(InternalActionContext ac, String uuid) {
		utils.writeTx(ac, (tx, batch) -> {
			HibMicroschema microschema = utils.load(tx, ac, uuid, actions);
			HibProject project = ac.getProject();
			project.removeOut("HAS_MICROSCHEMA", microschema);
			// Every assignment on each branch whose version belongs to this microschema is
			// removed, whichever version it points to.
			project.getBranches().forEach(branch -> branch.getVersionAssignments().stream()
				.filter(a -> microschema.equals(a.getVersion().getContainer())).forEach(HibBaseElement::remove));
			// Nothing is returned, so the response is 204 with no body.
			return null;
		}, 204);
	}
}
