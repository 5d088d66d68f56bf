// Stands in for androidx.core.app.JobIntentService with the members the app's background classes use.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import app.background.BackgroundTask;
import app.background.JobEngine;
import app.background.ServiceWorkItem;
import app.background.WakeLockWorkEnqueuer;
import app.background.WorkEnqueuer;

import java.util.ArrayList;

/**
 * Runs queued intents one at a time on a background loop (BackgroundTask type 0). Work comes from
 * the job engine once the scheduler binds, and otherwise from start commands queued in
 * mCompatQueue.
 */
public abstract class JobIntentService extends Service {
    // The job path: set when the scheduler binds to the service.
    public JobEngine mJobImpl;
    // Holds the run wake lock while start-command work is processed.
    public WorkEnqueuer mCompatWorkEnqueuer;
    // The running work loop, null when none runs.
    public BackgroundTask mCurProcessor;
    // Start-command work waiting for the loop.
    public final ArrayList mCompatQueue = new ArrayList();

    // Handles one queued intent on the loop's background thread.
    public abstract void onHandleWork(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        this.mCompatWorkEnqueuer = new WakeLockWorkEnqueuer(this, new ComponentName(this, getClass()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (this.mJobImpl == null) {
            this.mJobImpl = new JobEngine(this);
        }
        return this.mJobImpl.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.mCompatWorkEnqueuer.ensureReady();
        synchronized (this.mCompatQueue) {
            this.mCompatQueue.add(new ServiceWorkItem(this, intent != null ? intent : new Intent(), startId));
            ensureProcessorRunningLocked(true);
        }
        return START_REDELIVER_INTENT;
    }

    // Starts the loop unless one runs; with wakeLock the run lock is held until processorFinished()
    // finds no work.
    public void ensureProcessorRunningLocked(boolean wakeLock) {
        if (this.mCurProcessor == null) {
            this.mCurProcessor = new BackgroundTask(this, 0);
            if (wakeLock && this.mCompatWorkEnqueuer != null) {
                this.mCompatWorkEnqueuer.serviceProcessingStarted();
            }
            this.mCurProcessor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // Called on the main thread when the loop has ended or was cancelled.
    public void processorFinished() {
        synchronized (this.mCompatQueue) {
            this.mCurProcessor = null;
            // Start commands queued while the loop was ending get a new loop (the job path reads
            // only the engine).
            if (this.mJobImpl == null && this.mCompatQueue.size() > 0) {
                ensureProcessorRunningLocked(false);
            } else if (this.mCompatWorkEnqueuer != null) {
                this.mCompatWorkEnqueuer.serviceProcessingFinished();
            }
        }
    }
}
