/*
 * Lets code that starts, embeds or tests an instance reach its main objects through accessors that
 * take no arguments, instead of building them itself, so every caller works with the instance's
 * own database, options and Vert.x.
 */
package com.elbedor.mesh.dagger;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.cli.CoreVerticleLoader;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.jobs.JobProcessor;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.rest.MeshLocalClientImpl;

import io.vertx.core.Vertx;

/**
 * The parts of a mesh instance that its start, embedders and tests use.
 */
public interface MeshComponent {

	BootstrapInitializer boot();

	Database database();

	/**
	 * Declared as the base type; the graph storage directory exists only on the
	 * OrientDBMeshOptions subclass.
	 */
	MeshOptions options();

	MeshLocalClientImpl meshLocalClientImpl();

	HandlerUtilities handlerUtilities();

	NodeCrudHandler nodeCrudHandler();

	Vertx vertx();

	CoreVerticleLoader coreVerticleLoader();

	LivenessManager liveness();

	JobProcessor jobProcessor();
}
