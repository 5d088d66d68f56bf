package app.task;

import java.util.concurrent.Executor;

/**
 * Runs each command on the default runner's four-thread pool.
 */
public final class ThreadExecutor implements Executor {

    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        MainTaskRunner.getInstance().defaultRunner.executor.execute(runnable);
    }
}
