package com.elbedor.mesh.core.jobs;

import com.elbedor.mesh.core.data.job.HibJob;

import io.reactivex.Completable;

/**
 * Per-job counterpart of JobProcessor; JobProcessorImpl receives these keyed by JobType.
 */
public interface SingleJobProcessor {

    /**
     * Process the given job.
     * 
     * @param job
     *            Job to be processed
     * @return Completable which is completed as soon as the job has been processed or failed
     */
    Completable process(HibJob job);
}
