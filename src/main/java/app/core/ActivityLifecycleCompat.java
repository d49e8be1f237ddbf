/*
 * Hands an activity and its lifecycle callbacks to ThemeUtils.registerActivityCallbacks, adding no
 * logic of its own.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleCompat {
    public static final void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks cb) {
        ThemeUtils.registerActivityCallbacks(activity, cb);
    }
}
