/*
 * A static helper that passes a vibration effect and its audio attributes straight to the given
 * Vibrator.
 */
package app.core;

import android.media.AudioAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

public abstract class AmplitudeVibrator {
    public static void vibrate(Vibrator vibrator, VibrationEffect effect, AudioAttributes attributes) {
        vibrator.vibrate(effect, attributes);
    }
}
