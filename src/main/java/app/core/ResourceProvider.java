package app.core;

import android.content.Context;

/**
 * What an app list screen is built from: the app's context and its module.
 */
public final class ResourceProvider {
    public final Context context;
    public final Object appModule;

    public ResourceProvider(Context context, Object appModule) {
        this.context = context;
        this.appModule = appModule;
    }
}
