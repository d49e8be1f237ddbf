/*
 * Gets the system vibrator through the typed system-service lookup.
 */
package app.core;

import android.content.Context;
import android.os.Vibrator;

public abstract class VibratorHelper {
    public static Vibrator getVibrator(Context context) {
        return context.getSystemService(Vibrator.class);
    }
}
