/*
 * Exercises the work loop of a JobIntentService subclass in two ways. Through onStartCommand, each
 * intent must be handled in turn while the enqueuer's run wake lock is held. Through a job whose
 * scheduler callback is a dynamic proxy, stopping the job must end the loop. WorkService records
 * each handled action together with the lock state, and its latches let a test hold the worker
 * inside onHandleWork. awaitLoopEnd polls until the service's current processor is cleared.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueuedWorkTest {
    public static class WorkService extends JobIntentService {
        /**
         * Entries read "action:held"; held is false when there is no enqueuer.
         */
        final List<String> handled = new ArrayList<>();
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);

        @Override
        public void onHandleWork(Intent intent) {
            handled.add(intent.getAction() + ":" + (this.mCompatWorkEnqueuer != null && ((WakeLockWorkEnqueuer) this.mCompatWorkEnqueuer).runLock.isHeld()));
            started.countDown();
            try {
                // Waits at most 5 seconds, so a test that never counts down release still
                // finishes.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Sleeps briefly and idles the main looper on each pass, so work posted to the main thread can
     * run, for up to 5 seconds before the final assert.
     */
    private static void awaitLoopEnd(JobIntentService service) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (service.mCurProcessor != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(service.mCurProcessor);
    }

    @Test
    public void startCommandsAreHandledInTurnUnderTheRunLock() throws Exception {
        WorkService service = Robolectric.setupService(WorkService.class);
        // Released before any work arrives, so neither onHandleWork call blocks.
        service.release.countDown();
        service.onStartCommand(new Intent("a"), 0, 1);
        service.onStartCommand(new Intent("b"), 0, 2);
        awaitLoopEnd(service);
        assertEquals(Arrays.asList("a:true", "b:true"), service.handled);
        assertFalse(((WakeLockWorkEnqueuer) service.mCompatWorkEnqueuer).runLock.isHeld());
        // stopSelf is expected with the last start id, 2, once both intents have been handled.
        assertEquals(2, shadowOf(service).getStopSelfId());
    }

    @Test
    public void stoppingTheJobEndsTheLoop() throws Exception {
        AtomicInteger completed = new AtomicInteger();
        Binder binder = new Binder();
        IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
                new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "dequeueWork": return new JobWorkItem(new Intent("w"));
                        case "completeWork": return completed.incrementAndGet() > 0;
                        case "asBinder": return binder;
                        default: return null;
                    }
                });
        // Attaching the proxy lets the binder resolve back to this callback in-process.
        binder.attachInterface(callback, "android.app.job.IJobCallback");
        JobParameters params = new JobParameters(binder, null, 1, null, null, null, 0, false, false, false, null, null, null);
        WorkService service = Robolectric.setupService(WorkService.class);
        service.onBind(new Intent());
        assertTrue(service.mJobImpl.onStartJob(params));
        assertTrue(service.started.await(5, TimeUnit.SECONDS));
        // The job is stopped while the first item is still held in onHandleWork; release is
        // counted down only after that.
        service.mJobImpl.onStopJob(params);
        service.release.countDown();
        awaitLoopEnd(service);
        // The scheduler always has more work, yet only the item in hand ran, and it was not completed.
        assertEquals(Arrays.asList("w:false"), service.handled);
        assertEquals(0, completed.get());
    }
}
