/*
 * Builds plugin instances for pf4j and hands the server's PluginEnvironment to plugins whose
 * constructor takes one.
 */
package com.elbedor.mesh.plugin.pf4j;

import com.elbedor.mesh.plugin.PluginEnvironment;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.pf4j.DefaultPluginFactory;
import org.pf4j.Plugin;
import org.pf4j.PluginRuntimeException;
import org.pf4j.PluginWrapper;

/**
 * Creates plugins through their (PluginWrapper, PluginEnvironment) constructor, else as pf4j does.
 */
@Singleton
public class MeshPluginFactory extends DefaultPluginFactory {

	private final PluginEnvironment env;

	@Inject
	public MeshPluginFactory(PluginEnvironmentImpl env) {
		this.env = env;
	}

	@Override
	protected Plugin createInstance(Class<?> pluginClass, PluginWrapper wrapper) {
		try {
			// Only a public constructor is found; without one, pf4j's own creation is used. Any
			// other reflective failure, including an exception thrown by the constructor, becomes
			// a PluginRuntimeException.
			return (Plugin) pluginClass.getConstructor(PluginWrapper.class, PluginEnvironment.class).newInstance(wrapper, env);
		} catch (NoSuchMethodException e) {
			return super.createInstance(pluginClass, wrapper);
		} catch (ReflectiveOperationException e) {
			throw new PluginRuntimeException(e);
		}
	}
}
