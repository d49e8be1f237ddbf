/*
 * Passes waveform and vibration calls straight to the platform vibration API.
 */
package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;

public abstract class VibrationCompat {
    /** A one-shot waveform (no repeat). */
    public static VibrationEffect createWaveform(long[] timings) {
        // The timings alternate off and on durations in ms, starting with an off period.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void vibrateWithEffect(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }
}
