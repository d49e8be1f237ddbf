package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The dispatchers the app launches on: DEFAULT for work off the main thread, MAIN for views.
 */
public final class AppDispatchers {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher MAIN = ExecutorsKt.from(command -> new Handler(Looper.getMainLooper()).post(command));
}
