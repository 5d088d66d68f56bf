/*
 * A task runner that owns a fixed pool of four threads built by TaskThreadFactory and a Handler
 * field that is filled in lazily under lock. createHandler prefers an asynchronous handler, using
 * Handler.createAsync on API 28 and later and otherwise the three-argument constructor reached by
 * reflection. If the reflective call throws, it falls back to a plain Handler.
 */
package app.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskRunner extends TaskRunner {

    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new TaskThreadFactory());

    /**
     * The field is volatile so that the double-checked creation in MainTaskRunner.post makes the
     * handler visible to other threads.
     */
    public volatile Handler handler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }

        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class,
                            boolean.class)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
            // silent
        }

        return new Handler(looper);
    }

    public DefaultTaskRunner() {
        // Mode 0 means toString uses the default object form.
        super(0);
    }

}
