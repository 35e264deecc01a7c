/*
 * Admin-only handlers that list, deploy and undeploy plugins. Each one goes through asAdmin, which
 * checks the user inside syncTx, runs the action and sends its result with the given status.
 * Errors thrown inside the action carry their own HTTP status. toRest turns a plugin wrapper into
 * a plain map.
 */
package com.elbedor.mesh.core.endpoint.admin.plugin;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.page.PageTransformer;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;
import io.vertx.core.json.JsonObject;
import java.nio.file.Path;
import java.util.function.Supplier;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.pf4j.PluginWrapper;

/**
 * The admin routes of plugins: list, deploy from a path, undeploy by id.
 */
@Singleton
public class PluginHandler {

	private final MeshPluginManager manager;
	private final HandlerUtilities utils;
	private final PageTransformer pages;

	@Inject
	public PluginHandler(MeshPluginManager manager, HandlerUtilities utils, PageTransformer pages) {
		this.manager = manager;
		this.utils = utils;
		this.pages = pages;
	}

	public void handleList(InternalActionContext ac) {
		// The plugins go through pages.transform, with toRest applied to each one.
		asAdmin(ac, 200, () -> pages.transform(manager.getPlugins(), ac, this::toRest));
	}

	public void handleDeploy(InternalActionContext ac) {
		asAdmin(ac, 201, () -> {
			String path = ac.getBodyAsJson().getString("path");
			try {
				// Any runtime failure while deploying becomes a 400 that names the path and the
				// cause. A missing path also fails here, because Path.of rejects null.
				return toRest(manager.deploy(Path.of(path)));
			} catch (RuntimeException e) {
				throw error(400, "No plugin deployed from " + path + ": " + e.getMessage());
			}
		});
	}

	public void handleUndeploy(InternalActionContext ac) {
		String id = ac.getParameter("id");
		asAdmin(ac, 204, () -> {
			// A false result from undeploy means the id is unknown, which is reported as 404.
			if (!manager.undeploy(id)) {
				throw error(404, "Plugin " + id + " not found");
			}
			return null;
		});
	}

	private void asAdmin(InternalActionContext ac, int status, Supplier<Object> action) {
		utils.syncTx(ac, tx -> {
			// The admin check runs before the action, so a non-admin gets 403 and never reaches
			// deploy or undeploy.
			if (!ac.getUser().isAdmin()) {
				throw error(403, "Admin permission required");
			}
			return action.get();
		}, status);
	}

	private Object toRest(PluginWrapper plugin) {
		String type = plugin.getDescriptor().getPluginClass();
		// The name is the plugin class's simple name, so "a.b.HelloPlugin" gives "HelloPlugin".
		// With no dot, lastIndexOf gives -1 and +1 yields the whole string.
		return new JsonObject().put("id", plugin.getPluginId()).put("name", type.substring(type.lastIndexOf('.') + 1))
			.put("version", plugin.getDescriptor().getVersion()).put("status", plugin.getPluginState().toString()).getMap();
	}
}
