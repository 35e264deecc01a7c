/*
 * Drives startup in a fixed order. The subclass opens and migrates the database, and a new
 * database gets its initial data. Then the high-level changes run, the search indices are
 * initialized and synced if a change asked for it, and project routers are registered. After that
 * the HTTP server starts, clustering and job processing begin, and plugins start last. The members
 * injector fills the fields before init is called, and reindex is shared between the subclass's
 * initDatabase and init.
 */
package com.elbedor.mesh.cli;

import com.elbedor.mesh.Mesh;
import com.elbedor.mesh.cache.CacheRegistry;
import com.elbedor.mesh.changelog.highlevel.HighLevelChangelogSystem;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.group.HibGroup;
import com.elbedor.mesh.core.data.lang.HibLanguage;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.data.schema.HibSchemaVersion;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.data.service.ServerSchemaStorageImpl;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;
import com.elbedor.mesh.core.jobs.JobProcessor;
import com.elbedor.mesh.distributed.DistributedEventManager;
import com.elbedor.mesh.distributed.coordinator.MasterElector;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.monitor.liveness.EventBusLivenessManager;
import com.elbedor.mesh.monitor.liveness.LivenessManager;
import com.elbedor.mesh.plugin.manager.MeshPluginManager;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import com.elbedor.mesh.search.IndexHandlerRegistryImpl;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractIndexHandler;

import dagger.Lazy;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.metrics.MetricsOptions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * The start shared by the database implementations.
 */
public abstract class AbstractBootstrapInitializer implements BootstrapInitializer {

	ServerSchemaStorageImpl schemaStorage;
	Database db;
	SearchProvider searchProvider;
	BCryptPasswordEncoder encoder;
	DistributedEventManager eventManager;
	Lazy<IndexHandlerRegistryImpl> indexHandlerRegistry;
	Lazy<CoreVerticleLoader> loader;
	HighLevelChangelogSystem highlevelChangelogSystem;
	CacheRegistry cacheRegistry;
	MeshPluginManager pluginManager;
	MeshOptions options;
	RouterStorageRegistryImpl routerStorageRegistry;
	MetricsOptions metricsOptions;
	LocalConfigApi localConfigApi;
	BCryptPasswordEncoder passwordEncoder;
	MasterElector coordinatorMasterElector;
	LivenessManager liveness;
	EventBusLivenessManager eventbusLiveness;

	/**
	 * Set when a change asks for the search indices to be synced.
	 */
	protected boolean reindex;
	private Mesh mesh;
	/**
	 * Volatile so readers on other threads see the flag that is set only at the end of init; any
	 * step that throws leaves it false.
	 */
	private volatile boolean initialized;

	/**
	 * Open the database and bring its layout up to date; true when it was empty.
	 */
	protected abstract boolean initDatabase() throws Exception;

	@Override
	public void init(Mesh mesh, MeshOptions options) throws Exception {
		this.mesh = mesh;
		// Initial data comes before the high-level changes, so SetAdminUserFlag finds the admin
		// user on a new database.
		if (initDatabase()) {
			db.tx(tx -> {
				createInitialData(tx);
				return null;
			});
		}
		// Or-ed so that a reindex request made in initDatabase is kept.
		reindex |= highlevelChangelogSystem.apply();
		if (searchProvider.isActive()) {
			// Lazy: the registry is created here on the first get, after the database is ready.
			for (AbstractIndexHandler<?> handler : indexHandlerRegistry.get().getHandlers()) {
				handler.init();
				if (reindex) {
					// Sync runs only when some change asked for it; init alone runs on every
					// start.
					handler.sync();
				}
			}
		}
		db.tx(tx -> {
			// Every stored project gets its router before the server starts listening.
			tx.all(HibProject.class).forEach(p -> routerStorageRegistry.addProjectRouter(p.getName()));
			return null;
		});
		loader.get().loadVerticles();
		// options here is the init parameter, which shadows the field.
		if (options.clusterEnabled) {
			// Needs the bound port, so it comes after loadVerticles.
			coordinatorMasterElector.start(loader.get().getPort());
			eventManager.start();
		}
		eventbusLiveness.startRegularChecks();
		JobProcessor jobProcessor = mesh.internal().jobProcessor();
		// Each message on the queue address triggers a processing run; errors are only printed.
		mesh.internal().vertx().eventBus().consumer(JobDao.QUEUED, message -> jobProcessor.process().subscribe(() -> {
		}, Throwable::printStackTrace));
		// One run now, for jobs queued before the consumer existed.
		jobProcessor.process().subscribe(() -> {
		}, Throwable::printStackTrace);
		pluginManager.start();
		// Set last, so isInitialized reports true only after every step has succeeded.
		initialized = true;
	}

	/**
	 * The admin user, group and role, the default schemas and the languages.
	 */
	protected void createInitialData(Tx tx) {
		HibUser admin = tx.create(HibUser.class);
		admin.property("username", "admin");
		// Hashes the configured initial password with bcrypt; MeshAuthChainImpl checks Basic
		// logins against this hash.
		admin.property("passwordHash", passwordEncoder.encode(options.initialAdminPassword));
		HibGroup group = tx.create(HibGroup.class);
		group.setName("admin");
		HibRole role = tx.create(HibRole.class);
		role.setName("admin");
		group.addOut("HAS_USER", admin);
		role.addOut("HAS_ROLE", group);
		JsonObject data = readJson("/bootstrap.json");
		// bootstrap.json holds a schemas array of objects, each with a name; each one is stored as
		// version 1.0 with the whole object encoded as its model.
		for (Object model : data.getJsonArray("schemas")) {
			HibSchema schema = tx.create(HibSchema.class);
			schema.setName(((JsonObject) model).getString("name"));
			HibSchemaVersion version = tx.create(HibSchemaVersion.class);
			version.property("version", "1.0");
			version.property("model", ((JsonObject) model).encode());
			schema.addOut("HAS_VERSION", version);
		}
		for (Object entry : data.getJsonArray("languages")) {
			// Each language entry is a two-element array: index 0 is the tag and index 1 the name.
			JsonArray language = (JsonArray) entry;
			HibLanguage lang = tx.create(HibLanguage.class);
			lang.property("languageTag", language.getString(0));
			lang.setName(language.getString(1));
		}
		// Runs after all creations in the same transaction, so every element made above gets a
		// CREATOR edge to the admin.
		tx.all(com.elbedor.mesh.core.data.HibBaseElement.class).forEach(e -> e.setOut("CREATOR", admin));
	}

	static JsonObject readJson(String resource) {
		// Read from the classpath as UTF-8; the IOException is rethrown unchecked, so callers
		// inside tx lambdas need no throws clause.
		try (InputStream in = AbstractBootstrapInitializer.class.getResourceAsStream(resource)) {
			return new JsonObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + resource, e);
		}
	}

	@Override
	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public Mesh mesh() {
		return mesh;
	}

	@Override
	public void shutdown() {
		// Cleared first so isInitialized is false while plugins and the database shut down.
		initialized = false;
		pluginManager.stop();
		db.shutdown();
	}
}
