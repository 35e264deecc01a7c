/*
 * Lists the database-independent high-level changes in run order, the admin flag before plain
 * text. The fields are injected after construction, so getList needs a fully injected instance.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.changelog.highlevel.change.ExtractPlainText;
import com.elbedor.mesh.changelog.highlevel.change.SetAdminUserFlag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The high-level changes in the order they are applied.
 */
@Singleton
public class HighLevelChangesList {

	@Inject
	ExtractPlainText plainText;

	@Inject
	SetAdminUserFlag setAdminUserFlag;

	@Inject
	public HighLevelChangesList() {
	}

	public List<HighLevelChange> getList() {
		// Copied into an ArrayList because the subclass appends to it and List.of is immutable;
		// List.of also rejects null, so an uninjected field throws here.
		return new ArrayList<>(List.of(setAdminUserFlag, plainText));
	}
}
