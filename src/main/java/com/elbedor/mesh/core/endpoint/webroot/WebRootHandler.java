/*
 * Injectable singleton with no state and no behaviour; the injector shares one instance.
 */
package com.elbedor.mesh.core.endpoint.webroot;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebRootHandler {

	@Inject
	public WebRootHandler() {
	}
}
