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
 * the job engine once the scheduler binds, and otherwise from start commands queued in g.
 */
public abstract class JobIntentService extends Service {
    // The job path: set when the scheduler binds to the service.
    public JobEngine c;
    // Holds the run wake lock while start-command work is processed.
    public WorkEnqueuer d;
    // The running work loop, null when none runs.
    public BackgroundTask e;
    // Start-command work waiting for the loop.
    public final ArrayList g = new ArrayList();

    // Handles one queued intent on the loop's background thread.
    public abstract void b(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        this.d = new WakeLockWorkEnqueuer(this, new ComponentName(this, getClass()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (this.c == null) {
            this.c = new JobEngine(this);
        }
        return this.c.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.d.ensureReady();
        synchronized (this.g) {
            this.g.add(new ServiceWorkItem(this, intent != null ? intent : new Intent(), startId));
            a(true);
        }
        return START_REDELIVER_INTENT;
    }

    // Starts the loop unless one runs; with wakeLock the run lock is held until c() finds no work.
    public void a(boolean wakeLock) {
        if (this.e == null) {
            this.e = new BackgroundTask(this, 0);
            if (wakeLock && this.d != null) {
                this.d.serviceProcessingStarted();
            }
            this.e.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // Called on the main thread when the loop has ended or was cancelled.
    public void c() {
        synchronized (this.g) {
            this.e = null;
            // Start commands queued while the loop was ending get a new loop (the job path reads
            // only the engine).
            if (this.c == null && this.g.size() > 0) {
                a(false);
            } else if (this.d != null) {
                this.d.serviceProcessingFinished();
            }
        }
    }
}
