package com.elbedor.mesh.core.endpoint.navroot;

import com.elbedor.mesh.core.data.service.WebRootService;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NavRootHandler {

	@Inject
	public NavRootHandler(WebRootService webRootService, HandlerUtilities utils) {
	}
}
