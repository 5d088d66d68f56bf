package app.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the default runner's pool threads, numbered in creation order.
 */
public final class TaskThreadFactory implements ThreadFactory {

    public final AtomicInteger count = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("task_io_" + count.getAndIncrement());
        return thread;
    }
}
