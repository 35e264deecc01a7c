/*
 * The services the server hands to each plugin: Vert.x, the options, an admin token, an HTTP
 * client and the base URL of its own API.
 */
package com.elbedor.mesh.plugin;

import com.elbedor.mesh.etc.config.MeshOptions;

import io.vertx.core.Vertx;

import okhttp3.OkHttpClient;

/**
 * What the server gives its plugins.
 */
public interface PluginEnvironment {

	Vertx vertx();

	MeshOptions options();

	/**
	 * A fresh token of the admin user, for calls to the server's REST API.
	 */
	String adminToken();

	OkHttpClient client();

	/**
	 * The base URL of this server's REST API (http://host:port/api/v2).
	 */
	String apiUrl();
}
