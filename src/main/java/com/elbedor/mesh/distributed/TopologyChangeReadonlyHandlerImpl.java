/*
 * Guards the database while membership changes. start stores the database and the delay and
 * registers this listener with Hazelcast. After that, every join or leave sets the database
 * read-only and schedules a release that only the latest change can perform.
 */
package com.elbedor.mesh.distributed;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.cluster.ClusterManager;
import com.hazelcast.cluster.MembershipEvent;
import com.hazelcast.cluster.MembershipListener;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the database read-only when a member joins or leaves, until the delay has passed without another change.
 */
@Singleton
public class TopologyChangeReadonlyHandlerImpl implements MembershipListener {

	private final ClusterManager clusterManager;
	private final AtomicLong changes = new AtomicLong();
	private Database db;
	private long delayMillis;

	@Inject
	public TopologyChangeReadonlyHandlerImpl(ClusterManager clusterManager) {
		this.clusterManager = clusterManager;
	}

	public void start(Database db, long delayMillis) {
		this.db = db;
		this.delayMillis = delayMillis;
		clusterManager.getHazelcast().getCluster().addMembershipListener(this);
	}

	@Override
	public void memberAdded(MembershipEvent event) {
		lock();
	}

	@Override
	public void memberRemoved(MembershipEvent event) {
		lock();
	}

	private void lock() {
		long change = changes.incrementAndGet();
		db.setReadOnly(true);
		CompletableFuture.delayedExecutor(delayMillis, TimeUnit.MILLISECONDS).execute(() -> {
			// An older timer finds a larger count and leaves the flag set. With a delay of 2000
			// ms, a join at 0 and a leave at 1500, the timer firing at 2000 does nothing and the
			// one firing at 3500 clears read-only.
			if (changes.get() == change) {
				db.setReadOnly(false);
			}
		});
	}
}
