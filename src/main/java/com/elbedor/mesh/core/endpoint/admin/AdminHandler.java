package com.elbedor.mesh.core.endpoint.admin;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdminHandler {

	@Inject
	public AdminHandler() {
	}
}
