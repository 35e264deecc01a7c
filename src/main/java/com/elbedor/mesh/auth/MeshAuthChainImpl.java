/*
 * Turns the Authorization header into a user uuid. A Bearer token goes to the JWT provider, while
 * Basic credentials are decoded and checked against the stored bcrypt hash inside a database
 * transaction. secure puts this check in front of a route and stores the uuid in the routing
 * context under userUuid for the handlers that follow.
 */
package com.elbedor.mesh.auth;

import com.elbedor.mesh.auth.provider.MeshJWTAuthProvider;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.db.Database;

import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.Route;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * Authenticates a request by its Bearer token or by HTTP Basic; 401 otherwise.
 */
@Singleton
public class MeshAuthChainImpl {

	private final MeshJWTAuthProvider jwtProvider;
	private final Database db;
	private final BCryptPasswordEncoder encoder;

	@Inject
	public MeshAuthChainImpl(MeshJWTAuthProvider jwtProvider, Database db, BCryptPasswordEncoder encoder) {
		this.jwtProvider = jwtProvider;
		this.db = db;
		this.encoder = encoder;
	}

	public void secure(Route route) {
		// Blocking because password checks run a transaction and bcrypt, and token checks wait on
		// a future; false lets requests run in parallel on worker threads.
		route.blockingHandler(rc -> {
			String userUuid = authenticate(rc.request().getHeader("Authorization"));
			if (userUuid == null) {
				rc.response().setStatusCode(401).putHeader("Content-Type", "application/json")
					.end(new JsonObject().put("message", "Authentication required").encode());
			} else {
				rc.put("userUuid", userUuid);
				// Only reached on success, so later handlers on the route never see a request
				// without a user.
				rc.next();
			}
		}, false);
	}

	/**
	 * The uuid of the user the Authorization header names, or null.
	 */
	public String authenticate(String header) {
		if (header == null) {
			return null;
		}
		if (header.startsWith("Bearer ")) {
			// 7 is the length of "Bearer "; prefixes are case-sensitive, so "bearer x" falls
			// through to null.
			return jwtProvider.authenticate(header.substring(7));
		}
		if (header.startsWith("Basic ")) {
			String[] credentials;
			try {
				// Malformed Base64 throws IllegalArgumentException and yields null; the limit of 2
				// keeps colons in the password, so "alice:a:b" gives user alice and password a:b.
				credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
			} catch (IllegalArgumentException e) {
				return null;
			}
			// Without a colon the split has one element, so no lookup is made.
			return credentials.length == 2 ? checkPassword(credentials[0], credentials[1]) : null;
		}
		return null;
	}

	/**
	 * The uuid of the user with that name and password, or null.
	 */
	public String checkPassword(String username, String password) {
		return db.tx(tx -> {
			HibUser user = tx.findFirst(HibUser.class, "username", username);
			// Null for an unknown user, a null password or a hash that does not match, so callers
			// cannot tell these cases apart.
			return user != null && password != null && encoder.matches(password, user.getPasswordHash()) ? user.getUuid() : null;
		});
	}
}
