/*
 * Wraps one JobWorkItem from JobEngine so BackgroundTask can read its intent and later mark it
 * complete. finishWork holds the engine lock and reports completion only while the engine still
 * has job parameters; after onStopJob clears them, the call does nothing.
 */
package app.background;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class EngineWorkItem implements WorkItem {
    public final JobEngine engine;
    public final JobWorkItem workItem;

    @Override
    public final void finishWork() {
        synchronized (this.engine.lock) {
            JobParameters params = this.engine.params;
            if (params != null) {
                params.completeWork(this.workItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return this.workItem.getIntent();
    }

    public EngineWorkItem(JobEngine jobEngine, JobWorkItem jobWorkItem) {
        this.engine = jobEngine;
        this.workItem = jobWorkItem;
    }
}
