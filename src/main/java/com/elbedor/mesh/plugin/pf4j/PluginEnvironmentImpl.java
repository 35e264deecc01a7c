/*
 * Supplies the plugin environment from injected services; the bootstrap initializer, the auth
 * provider and Vert.x are Lazy and resolved on first use. adminToken() looks up the admin user in
 * a transaction and signs a token for its uuid.
 */
package com.elbedor.mesh.plugin.pf4j;

import com.elbedor.mesh.auth.provider.MeshJWTAuthProvider;
import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.plugin.PluginEnvironment;
import com.elbedor.mesh.router.RouterStorageRegistryImpl;
import dagger.Lazy;
import io.vertx.core.Vertx;
import javax.inject.Inject;
import javax.inject.Singleton;
import okhttp3.OkHttpClient;

@Singleton
public class PluginEnvironmentImpl implements PluginEnvironment {

	private final Lazy<BootstrapInitializer> boot;
	private final Database db;
	private final Lazy<MeshJWTAuthProvider> authProvider;
	private final Lazy<Vertx> vertx;
	private final MeshOptions options;
	private final OkHttpClient client;

	@Inject
	public PluginEnvironmentImpl(Lazy<BootstrapInitializer> boot, Database db, Lazy<MeshJWTAuthProvider> authProvider, Lazy<Vertx> vertx, MeshOptions options, OkHttpClient pluginOkHttpClient) {
		this.boot = boot;
		this.db = db;
		this.authProvider = authProvider;
		this.vertx = vertx;
		this.options = options;
		this.client = pluginOkHttpClient;
	}

	@Override
	public Vertx vertx() {
		return vertx.get();
	}

	@Override
	public MeshOptions options() {
		return options;
	}

	@Override
	public String adminToken() {
		// A new transaction and a new token on every call; nothing is cached.
		return authProvider.get().generateToken(db.tx(tx -> tx.findFirst(HibUser.class, "username", "admin").getUuid()));
	}

	@Override
	public OkHttpClient client() {
		return client;
	}

	@Override
	public String apiUrl() {
		String host = "0.0.0.0".equals(options.httpHost) ? "localhost" : options.httpHost;
		return "http://" + host + ":" + boot.get().mesh().internal().coreVerticleLoader().getPort() + RouterStorageRegistryImpl.API;
	}
}
