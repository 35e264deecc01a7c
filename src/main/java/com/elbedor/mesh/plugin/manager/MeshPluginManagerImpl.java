package com.elbedor.mesh.plugin.manager;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.plugin.pf4j.MeshPluginFactory;
import com.elbedor.mesh.plugin.registry.DelegatingPluginRegistry;
import dagger.Lazy;
import io.vertx.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MeshPluginManagerImpl implements MeshPluginManager {
	private final MeshOptions options;
	private final MeshPluginFactory pluginFactory;
	private final DelegatingPluginRegistry pluginRegistry;
	private final Database database;
	private final Lazy<Vertx> vertx;

	@Inject
	public MeshPluginManagerImpl(MeshOptions options, MeshPluginFactory pluginFactory, DelegatingPluginRegistry pluginRegistry, Database database, Lazy<Vertx> vertx) {
		this.options = options;
		this.pluginFactory = pluginFactory;
		this.pluginRegistry = pluginRegistry;
		this.database = database;
		this.vertx = vertx;
	}
}
