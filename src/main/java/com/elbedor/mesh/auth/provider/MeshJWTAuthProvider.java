/*
 * Issues HS256 tokens that carry the user uuid in a userUuid claim and verifies them back to that
 * uuid; MeshAuthChainImpl calls authenticate for Bearer headers. One JWTAuth, built in the
 * constructor, serves both directions, so signing and checking always use the same key.
 */
package com.elbedor.mesh.auth.provider;

import com.elbedor.mesh.etc.config.MeshOptions;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.JWTOptions;
import io.vertx.ext.auth.PubSecKeyOptions;
import io.vertx.ext.auth.authentication.TokenCredentials;
import io.vertx.ext.auth.jwt.JWTAuth;
import io.vertx.ext.auth.jwt.JWTAuthOptions;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes and checks the JWTs of users, signed with the key of the options (a random one per start when none is set).
 */
@Singleton
public class MeshJWTAuthProvider {

	private final JWTAuth jwtAuth;
	private final MeshOptions options;

	@Inject
	public MeshJWTAuthProvider(Vertx vertx, MeshOptions options) {
		this.options = options;
		// With a generated key, tokens issued before a restart fail verification after it.
		String key = options.authKey != null ? options.authKey : UUID.randomUUID().toString();
		jwtAuth = JWTAuth.create(vertx, new JWTAuthOptions().addPubSecKey(new PubSecKeyOptions().setAlgorithm("HS256").setBuffer(key)));
	}

	public String generateToken(String userUuid) {
		// The expiry option is cast to int because JWTOptions takes its seconds as an int.
		return jwtAuth.generateToken(new JsonObject().put("userUuid", userUuid),
			new JWTOptions().setExpiresInSeconds((int) options.tokenExpirationSeconds));
	}

	/**
	 * The uuid of the token's user, or null when the token is not valid.
	 */
	public String authenticate(String token) {
		try {
			// Blocks the calling thread on the future, and MeshAuthChainImpl calls it from a
			// blocking handler. A bad signature, an expired token or a malformed token surfaces as
			// an exception from get and becomes null.
			return jwtAuth.authenticate(new TokenCredentials(token)).toCompletionStage().toCompletableFuture().get()
				.principal().getString("userUuid");
		} catch (Exception e) {
			return null;
		}
	}
}
