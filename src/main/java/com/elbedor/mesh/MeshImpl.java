/*
 * Starts and stops one server. run builds the dependency component from the options and this
 * instance, then hands both to the boot initializer; shutdown closes Vert.x first and then the
 * boot's parts. The status field is shared between the thread that runs the server, the shutdown
 * hook and any caller of getStatus. internal() returns null until run has been called.
 */
package com.elbedor.mesh;

import com.elbedor.mesh.dagger.DaggerMeshComponent;
import com.elbedor.mesh.dagger.MeshComponent;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;
import com.orientechnologies.orient.core.Orient;

import java.util.concurrent.ExecutionException;

/**
 * The server: reads the options, builds the component and starts it.
 */
public class MeshImpl implements Mesh {

	private final OrientDBMeshOptions options;
	private MeshComponent meshInternal;
	/**
	 * Volatile because the shutdown hook thread and request threads read what run and shutdown
	 * write.
	 */
	private volatile String status = "STARTING";

	public MeshImpl(OrientDBMeshOptions options) {
		this.options = options;
	}

	public static void main(String[] args) throws Exception {
		Mesh mesh = new MeshImpl(new OrientDBMeshOptions().applyEnv());
		// The hook also runs when main calls System.exit after a failed start, and it shuts down
		// the Orient engine even if mesh shutdown threw.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				mesh.shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Orient.instance().shutdown();
		}));
		try {
			mesh.run();
		} catch (Exception e) {
			// Unwraps ExecutionException, which the blocking future get calls during boot throw,
			// so the underlying cause is printed.
			System.err.println("Mesh failed to start: " + (e instanceof ExecutionException ? e.getCause() : e));
			System.exit(1);
		}
		System.out.println("Mesh is listening on port " + mesh.internal().coreVerticleLoader().getPort());
	}

	@Override
	public Mesh run() throws Exception {
		// meshInternal is assigned before init runs, so if init throws, shutdown still has a
		// component to close.
		meshInternal = DaggerMeshComponent.builder().configuration(options).mesh(this).build();
		meshInternal.boot().init(this, options);
		status = "READY";
		return this;
	}

	@Override
	public void shutdown() throws Exception {
		// Returns without doing anything before run and on a second call; status is set before the
		// slow close, so a call made meanwhile returns here.
		if (meshInternal == null || "SHUTTING_DOWN".equals(status)) {
			return;
		}
		status = "SHUTTING_DOWN";
		meshInternal.vertx().close().toCompletionStage().toCompletableFuture().get();
		meshInternal.boot().shutdown();
	}

	@Override
	public MeshOptions getOptions() {
		return options;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public MeshComponent internal() {
		return meshInternal;
	}
}
