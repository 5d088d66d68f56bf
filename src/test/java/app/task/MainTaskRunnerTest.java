/*
 * Checks that MainTaskRunner's post defers a task to the main looper, and that ioExecutor runs
 * tasks on another thread.
 */
package app.task;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTaskRunnerTest {

    @Test
    public void postRunsOnMainLooperAndIoExecutorOnPool() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        MainTaskRunner.getInstance().post(() -> ran.set(Thread.currentThread()));
        // Nothing has run yet: the posted task runs only when the main looper is idled.
        assertNull(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());

        FutureTask<Thread> task = new FutureTask<>(Thread::currentThread);
        MainTaskRunner.ioExecutor.execute(task);
        // get waits up to 5 seconds and returns the thread that ran the task, which must not be
        // the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), task.get(5, TimeUnit.SECONDS));
    }
}
