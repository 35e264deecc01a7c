package com.elbedor.mesh.handler;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RangeRequestHandler {

	@Inject
	public RangeRequestHandler() {
	}
}
