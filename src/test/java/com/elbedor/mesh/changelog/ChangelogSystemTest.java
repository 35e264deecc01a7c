/*
 * Runs the changelog system against the test server's database. It checks that a change is applied
 * once, is skipped by uuid on a later run, is skipped after markAllAsApplied, and fails validation
 * without being applied.
 */
package com.elbedor.mesh.changelog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbedor.mesh.graphdb.spi.GraphDatabase;
import com.elbedor.mesh.test.TestServer;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ChangelogSystemTest {

	/**
	 * Counts calls to apply and writes a probe vertex tagged with its uuid; each instance gets its
	 * own random uuid.
	 */
	static class CountingChange extends AbstractChange {
		final String uuid = UUID.randomUUID().toString();
		int applied;
		boolean valid = true;

		@Override
		public String getUuid() {
			return uuid;
		}

		@Override
		public String getName() {
			return "counting";
		}

		@Override
		public String getDescription() {
			return "counts";
		}

		@Override
		public void apply() {
			applied++;
			// Gives apply a visible effect in the graph.
			getGraph().addVertex("class:Changelog").setProperty("probe", uuid);
		}

		@Override
		public boolean validate() {
			return valid;
		}

		@Override
		public boolean requiresReindex() {
			return true;
		}
	}

	@Test
	void appliedOnceMarkedAndSkippedOnTheNextStart() {
		GraphDatabase db = (GraphDatabase) TestServer.mesh().internal().database();
		ChangelogSystemImpl changelog = ChangelogSystemImpl_Factory.newInstance(db, null);
		CountingChange change = new CountingChange();
		// After a change has run the test expects true; it also expects a recorded duration of
		// zero or more.
		assertTrue(changelog.applyChanges(List.of(change)));
		assertTrue(change.getDuration() >= 0);
		// A different change object that reports the first one's uuid, so it looks already
		// applied.
		CountingChange again = new CountingChange() {
			@Override
			public String getUuid() {
				return change.getUuid();
			}
		};
		// A fresh changelog instance still skips it, so the record of applied changes lives in the
		// database, keyed by uuid; the call returns false because nothing ran.
		assertEquals(false, ChangelogSystemImpl_Factory.newInstance(db, null).applyChanges(List.of(again)));
		assertEquals(1, change.applied);
		assertEquals(0, again.applied);

		CountingChange onNewDatabase = new CountingChange();
		// Records the change as applied without running it, so the next applyChanges skips it.
		changelog.markAllAsApplied(List.of(onNewDatabase));
		changelog.applyChanges(List.of(onNewDatabase));
		assertEquals(0, onNewDatabase.applied);

		CountingChange invalid = new CountingChange();
		invalid.valid = false;
		// The test expects an IllegalStateException when validate returns false, and no call to
		// apply.
		assertThrows(IllegalStateException.class, () -> changelog.applyChanges(List.of(invalid)));
		assertEquals(0, invalid.applied);
	}
}
