/*
 * Extends the shared list for the OrientDB setup: the base changes run first, then the webroot
 * restructure, then the version-order fix.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.changelog.highlevel.change.FixNodeVersionOrder;
import com.elbedor.mesh.changelog.highlevel.change.RestructureWebrootIndex;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The high-level changes with those that only OrientDB needs.
 */
@Singleton
public class OrientDBHighLevelChangesList extends HighLevelChangesList {

	@Inject
	RestructureWebrootIndex restructureWebroot;

	@Inject
	FixNodeVersionOrder fixNodeVersionOrder;

	@Inject
	public OrientDBHighLevelChangesList() {
	}

	@Override
	public List<HighLevelChange> getList() {
		// super.getList returns a fresh mutable list on each call, so appending here does not
		// alter later results.
		List<HighLevelChange> list = super.getList();
		list.add(restructureWebroot);
		list.add(fixNodeVersionOrder);
		return list;
	}
}
