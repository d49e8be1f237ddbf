/*
 * Builds a Handler for the given Looper by passing it straight to MainHandlerFactory.create.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerCompat {
    public static Handler createHandler(Looper looper) {
        return MainHandlerFactory.create(looper);
    }
}
