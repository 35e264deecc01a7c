/*
 * Creates an instance of a class named at run time, through reflection.
 */
package com.elbedor.mesh.test;

/**
 * A provider whose implementation is named by a system property and created by {@link #spawnProviderInstance}.
 */
public interface MeshOptionsProvider {

	/**
	 * A new instance of the named class, which must implement the type; null for a null name.
	 */
	static <T> T spawnProviderInstance(String className, Class<T> type) {
		if (className == null) {
			return null;
		}
		try {
			Class<?> clazz = Class.forName(className);
			// Checked before construction, so a class of the wrong type is never instantiated.
			if (!type.isAssignableFrom(clazz)) {
				throw new IllegalArgumentException("The class " + className + " does not implement " + type.getName());
			}
			// Needs a no-argument constructor. An unknown class, a missing constructor or a
			// constructor that fails is caught below and wrapped in IllegalArgumentException.
			return type.cast(clazz.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Could not create an instance of " + className, e);
		}
	}
}
