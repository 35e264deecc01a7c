/*
 * Handles login, which trades a username and password for a JWT, and "me", which returns the
 * requesting user's uuid, username and admin flag. Login relies on the auth chain to yield a user
 * uuid or null.
 */
package com.elbedor.mesh.core.endpoint.auth;

import static com.elbedor.mesh.core.rest.error.GenericRestException.error;

import com.elbedor.mesh.auth.MeshAuthChainImpl;
import com.elbedor.mesh.auth.provider.MeshJWTAuthProvider;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.data.user.HibUser;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Login with name and password, and the user of a request.
 */
@Singleton
public class AuthenticationRestHandler {

	private final MeshAuthChainImpl chain;
	private final MeshJWTAuthProvider jwtProvider;
	private final HandlerUtilities utils;

	@Inject
	public AuthenticationRestHandler(MeshAuthChainImpl chain, MeshJWTAuthProvider jwtProvider, HandlerUtilities utils) {
		this.chain = chain;
		this.jwtProvider = jwtProvider;
		this.utils = utils;
	}

	public void handleLogin(InternalActionContext ac) {
		try {
			JsonObject body = ac.getBodyAsJson();
			// Missing fields are passed on as null; a null uuid means no user matched.
			String userUuid = chain.checkPassword(body.getString("username"), body.getString("password"));
			if (userUuid == null) {
				throw error(401, "Wrong username or password");
			}
			ac.send(new JsonObject().put("token", jwtProvider.generateToken(userUuid)).encode(), 200, "application/json");
		} catch (Throwable e) {
			// Catching Throwable sends both the 401 and any failure in token generation to ac.fail
			// instead of letting them escape.
			ac.fail(e);
		}
	}

	public void handleMe(InternalActionContext ac) {
		// The user's fields are graph properties, so they are read inside a transaction.
		utils.syncTx(ac, tx -> {
			HibUser user = ac.getUser();
			return new JsonObject().put("uuid", user.getUuid()).put("username", user.getUsername()).put("admin", user.isAdmin()).getMap();
		}, 200);
	}
}
