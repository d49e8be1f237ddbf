/*
 * Thin wrappers that pass a theme or an activity straight to the platform call.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

/** Theme and activity calls of API 29. */
public abstract class ThemeUtils {
    public static void applyTheme(Resources.Theme theme) {
        // rebase re-applies the styles already applied to the theme against the current
        // configuration.
        theme.rebase();
    }

    public static void registerActivityCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        // These callbacks fire only for this activity's lifecycle, not for every activity of the
        // application.
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
