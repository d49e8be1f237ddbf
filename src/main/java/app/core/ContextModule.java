package app.core;

import android.content.Context;

/**
 * The graph's root module: the application context the graph is built for.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
