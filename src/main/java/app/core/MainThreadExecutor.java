/*
 * Provides two services: building a Handler for a Looper that sends asynchronous messages, and
 * running tasks on a fixed pool of four threads.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor extends ShortcutUtils {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new ExecutorThreadFactory(this));

    public static Handler createHandler(Looper looper) {
        // From Android P the async handler comes from MainHandlerFactory, with no reflection
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return MainHandlerFactory.create(looper);
        }
        // Older releases only expose the async handler through a hidden constructor.
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // Any reflection failure falls back to an ordinary Handler, so callers always get a
            // handler bound to the looper.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }

    public final void post(Runnable runnable) {
        // Tasks run on one of the pool's four worker threads, not on any looper.
        this.executor.execute(runnable);
    }

}
