/*
 * Wraps one ReentrantLock so that lock() and close() pair up in try-with-resources. Every lock()
 * must be matched by a close(). Because the lock is reentrant, the same thread can nest writes.
 */
package com.elbedor.mesh.core.verticle.handler;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Serialises the writes of this instance: {@code try (WriteLock lock = writeLock.lock()) { ... }}.
 */
@Singleton
public class WriteLock implements AutoCloseable {

	private final ReentrantLock lock = new ReentrantLock();

	@Inject
	public WriteLock() {
	}

	public WriteLock lock() {
		lock.lock();
		return this;
	}

	@Override
	public void close() {
		lock.unlock();
	}
}
