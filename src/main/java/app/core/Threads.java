/*
 * Posts a task to a handler; false when it could not be queued.
 */
package app.core;

import android.os.Handler;

public abstract class Threads {
    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
