/*
 * Owns the OrientDB graph for the instance: open builds a pooled graph factory and prepares the
 * schema, tx and rawTx take graphs from that pool, and shutdown closes it. open must run before
 * any transaction, and again after shutdown, since both use the factory field. The read-only flag
 * is only stored here.
 */
package com.elbedor.mesh.graphdb;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.dao.DaoCollection;
import com.elbedor.mesh.core.data.dao.PermissionRoots;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.verticle.handler.WriteLock;
import com.elbedor.mesh.etc.config.OrientDBMeshOptions;
import com.elbedor.mesh.graphdb.cluster.OrientDBClusterManagerImpl;
import com.elbedor.mesh.graphdb.cluster.TxCleanupTask;
import com.elbedor.mesh.graphdb.dagger.TransactionComponent;
import com.elbedor.mesh.graphdb.index.OrientDBIndexHandler;
import com.elbedor.mesh.graphdb.index.OrientDBTypeHandler;
import com.elbedor.mesh.graphdb.model.ElementTypes;
import com.elbedor.mesh.graphdb.spi.GraphDatabase;
import com.elbedor.mesh.metric.MetricsService;
import com.tinkerpop.blueprints.TransactionalGraph;
import com.tinkerpop.blueprints.impls.orient.OrientGraph;
import com.tinkerpop.blueprints.impls.orient.OrientGraphFactory;
import com.tinkerpop.blueprints.impls.orient.OrientGraphNoTx;

import dagger.Lazy;

import io.vertx.core.Vertx;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * OrientDB through Blueprints: in memory, or in the graph directory of the options.
 */
@Singleton
public class OrientDBDatabase implements GraphDatabase {

	private final OrientDBMeshOptions options;
	private final OrientDBTypeHandler typeHandler;
	private final OrientDBIndexHandler indexHandler;
	private final TransactionComponent.Factory txFactory;
	private OrientGraphFactory factory;
	private boolean empty;
	/**
	 * Volatile so a change made on another thread, such as a delayed timer, is seen by readers at
	 * once.
	 */
	private volatile boolean readOnly;

	@Inject
	public OrientDBDatabase(OrientDBMeshOptions options, Lazy<Vertx> vertx, Lazy<BootstrapInitializer> boot, Lazy<DaoCollection> daos,
		MetricsService metrics, OrientDBTypeHandler typeHandler, OrientDBIndexHandler indexHandler, OrientDBClusterManagerImpl clusterManager,
		TxCleanupTask txCleanupTask, Lazy<PermissionRoots> permissionRoots, WriteLock writeLock, TransactionComponent.Factory txFactory, Mesh mesh) {
		this.options = options;
		this.typeHandler = typeHandler;
		this.indexHandler = indexHandler;
		this.txFactory = txFactory;
	}

	/**
	 * Open the database and create the types and indices it lacks.
	 */
	public void open() {
		String dir = options.graphDbDirectory;
		// A random name gives every in-memory open its own fresh database. With a directory such
		// as data/graph, the url is plocal: plus the absolute path of data/graph/storage.
		String url = dir == null ? "memory:mesh" + UUID.randomUUID() : "plocal:" + new File(dir, "storage").getAbsolutePath();
		// The pool keeps between 1 and 32 graph instances.
		factory = new OrientGraphFactory(url, "admin", "admin").setupPool(1, 32);
		factory.setUseClassForEdgeLabel(false);
		factory.setUseLightweightEdges(false);
		factory.setStandardElementConstraints(false);
		OrientGraphNoTx graph = factory.getNoTx();
		try {
			// Checked before createTypes, so a database whose base type this open creates still
			// counts as empty, and countVertices never runs on a missing type.
			empty = graph.getVertexType(ElementTypes.BASE) == null || graph.countVertices(ElementTypes.BASE) == 0;
			typeHandler.createTypes(graph);
			// Types come first because createIndices reads the base type.
			indexHandler.createIndices(graph);
		} finally {
			graph.shutdown();
		}
	}

	@Override
	public Tx tx() {
		Tx outer = Tx.get();
		// Inside a running Tx the new Tx wraps the same graph, so nested calls share one
		// transaction instead of taking another from the pool.
		OrientGraph graph = outer != null ? (OrientGraph) outer.getGraph() : factory.getTx();
		return txFactory.create(graph).tx();
	}

	@Override
	public TransactionalGraph rawTx() {
		return factory.getTx();
	}

	@Override
	public boolean isEmpty() {
		return empty;
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public void shutdown() {
		if (factory != null) {
			factory.close();
			factory = null;
		}
	}
}
