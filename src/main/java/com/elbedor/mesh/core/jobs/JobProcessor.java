package com.elbedor.mesh.core.jobs;

import io.reactivex.Completable;

/**
 * Entry point that handles every job stored in the database as a single Completable.
 */
public interface JobProcessor {

    /**
     * Process all jobs that are in the database.
     */
    Completable process();
}
