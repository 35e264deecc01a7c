/*
 * Registers read-only, project-scoped language routes that list languages or read one through the
 * handler utilities, using a LanguageDAOActions owned by this endpoint.
 */
package com.elbedor.mesh.core.endpoint.project;

import static io.vertx.core.http.HttpMethod.GET;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.action.LanguageDAOActions;
import com.elbedor.mesh.router.route.AbstractInternalEndpoint;
import javax.inject.Inject;

public class LanguageEndpoint extends AbstractInternalEndpoint {
	private final BootstrapInitializer boot;
	private final LanguageDAOActions actions = new LanguageDAOActions();

	@Inject
	public LanguageEndpoint(MeshAuthChainImpl chain, BootstrapInitializer boot) {
		super("languages", chain);
		this.boot = boot;
	}

	@Override
	protected boolean isProjectEndpoint() {
		return true;
	}

	@Override
	public void registerEndPoints() {
		route(GET, "", ac -> boot.mesh().internal().handlerUtilities().readElementList(ac, actions));
		// The tag parameter is passed where the other readers pass a UUID, and the utilities are
		// fetched through the bootstrap on every request.
		route(GET, "/:tag", ac -> boot.mesh().internal().handlerUtilities().readElement(ac, ac.getParameter("tag"), actions));
	}
}
