/*
 * A high-level change identified by a fixed uuid. Because requiresReindex returns true, running it
 * for the first time makes the bootstrap sync every search index.
 */
package com.elbedor.mesh.changelog.highlevel.change;

import com.elbedor.mesh.changelog.highlevel.HighLevelChange;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Extract the plain text of html fields.
 */
@Singleton
public class ExtractPlainText implements HighLevelChange {

	@Inject
	public ExtractPlainText() {
	}

	@Override
	public String getUuid() {
		return "a1b2c3d4e5f64a0b8c9d0e1f2a3b4c51";
	}

	@Override
	public String getName() {
		return "ExtractPlainText";
	}

	@Override
	public void apply() {
	}

	@Override
	public boolean requiresReindex() {
		return true;
	}
}
