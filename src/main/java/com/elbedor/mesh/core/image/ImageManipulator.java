package com.elbedor.mesh.core.image;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageManipulator {

	@Inject
	public ImageManipulator() {
	}
}
