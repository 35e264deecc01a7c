package com.elbedor.mesh.core.data.service;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebRootService {

	@Inject
	public WebRootService() {
	}
}
