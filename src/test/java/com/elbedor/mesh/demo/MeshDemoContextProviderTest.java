/*
 * Checks how getProvider picks its implementation from a system property. A class that implements
 * the interface is instantiated. A class that does not is rejected with IllegalArgumentException,
 * and an unset property gives null.
 */
package com.elbedor.mesh.demo;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MeshDemoContextProviderTest {

	public static class TestProvider implements MeshDemoContextProvider {
		@Override
		public DemoDumper getDumper() {
			return null;
		}
	}

	/**
	 * System properties are shared by the whole JVM, so the property is removed after every test
	 * to keep it from leaking into others.
	 */
	@AfterEach
	void clear() {
		System.clearProperty(MeshDemoContextProvider.ENV_DEMO_CONTEXT_PROVIDER_CLASS);
	}

	@Test
	void providerOfTheNamedClass() {
		System.setProperty(MeshDemoContextProvider.ENV_DEMO_CONTEXT_PROVIDER_CLASS, TestProvider.class.getName());
		assertInstanceOf(TestProvider.class, MeshDemoContextProvider.getProvider());
	}

	@Test
	void classOfTheWrongTypeAndUnsetProperty() {
		System.setProperty(MeshDemoContextProvider.ENV_DEMO_CONTEXT_PROVIDER_CLASS, String.class.getName());
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, MeshDemoContextProvider::getProvider);
		assertTrue(e.getMessage().contains("does not implement"));
		// Called directly to unset the property in the middle of the test, so the null case runs
		// after the failing one.
		clear();
		assertNull(MeshDemoContextProvider.getProvider());
	}
}
