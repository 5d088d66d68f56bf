/*
 * A process-wide singleton that posts Runnables to the main thread through the Handler held by its
 * DefaultTaskRunner, creating that handler on first use.
 */
package app.task;

import android.os.Looper;

public final class MainTaskRunner extends TaskRunner {

    public static final ThreadExecutor ioExecutor = new ThreadExecutor(1);


    public static volatile MainTaskRunner instance;

    public final DefaultTaskRunner defaultRunner = new DefaultTaskRunner();

    public MainTaskRunner() {
        super(0);
    }

    /**
     * Double-checked locking: the volatile field allows the unlocked fast path, and the second
     * check inside the lock stops two threads from creating separate instances.
     */
    public static MainTaskRunner getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainTaskRunner.class) {
            if (instance == null) {
                instance = new MainTaskRunner();
            }
            return instance;
        }
    }

    public final void post(Runnable runnable) {
        DefaultTaskRunner runner = defaultRunner;
        // the main-thread handler is created lazily, guarded by the runner's lock
        if (runner.handler == null) {
            synchronized (runner.lock) {
                if (runner.handler == null) {
                    runner.handler = DefaultTaskRunner.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Handler.post queues the runnable on the main looper instead of running it inline, even
        // when called from the main thread.
        runner.handler.post(runnable);
    }

}
