package com.elbedor.mesh.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchWaitUtil {

	@Inject
	public SearchWaitUtil() {
	}
}
