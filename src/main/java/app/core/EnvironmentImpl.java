package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's environment: its context and a handler on the main thread.
 */
public final class EnvironmentImpl implements Environment {
    public final Context context;
    public final Handler handler;

    public EnvironmentImpl(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
