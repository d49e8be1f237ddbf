package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences that track the launcher's usage, opened once from the app's context.
 */
public abstract class SharedTrackingPrefs {
    public static SharedPreferences preferences;

    public static synchronized void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("tracking", Context.MODE_PRIVATE);
        }
    }
}
