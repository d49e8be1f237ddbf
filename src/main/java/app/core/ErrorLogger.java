/*
 * Writes an error with its stack trace to Logcat under the tag Launcher.
 */
package app.core;

import android.util.Log;

public abstract class ErrorLogger {
    public static void log(Throwable error) {
        Log.e("Launcher", "Error", error);
    }

    public static void logError(Throwable error) {
        log(error);
    }
}
