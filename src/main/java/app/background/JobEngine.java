/*
 * Connects JobScheduler callbacks to the JobIntentService. onStartJob stores the parameters and
 * starts the service's processor, dequeueWork hands out items as EngineWorkItem, and onStopJob
 * cancels the processor and drops the parameters. The lock guards params, which both the scheduler
 * callbacks and the worker thread touch.
 */
package app.background;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class JobEngine extends JobServiceEngine {
    public final Object lock = new Object();
    public final JobIntentService service;
    public JobParameters params;

    public final EngineWorkItem dequeueWork() {
        JobWorkItem jobWorkItem;
        synchronized (this.lock) {
            if (this.params == null) {
                return null;
            }
            jobWorkItem = this.params.dequeueWork();
        }
        if (jobWorkItem != null) {
            // Extras may hold the app's own classes, so they are read with the service's class
            // loader.
            jobWorkItem.getIntent().setExtrasClassLoader(this.service.getClassLoader());
            return new EngineWorkItem(this, jobWorkItem);
        }
        return null;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        this.params = jobParameters;
        this.service.ensureProcessorRunningLocked(false);
        // Returning true tells the scheduler the job keeps running after this method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        AsyncTask asyncTask = this.service.mCurProcessor;
        if (asyncTask != null) {
            // cancel(false) does not interrupt the worker. Its loop ends once dequeueWork sees the
            // cleared params.
            asyncTask.cancel(false);
        }
        synchronized (this.lock) {
            this.params = null;
        }
        // Returning true asks the scheduler to reschedule the job.
        return true;
    }

    public JobEngine(JobIntentService jobIntentService) {
        super(jobIntentService);
        this.service = jobIntentService;
    }
}
