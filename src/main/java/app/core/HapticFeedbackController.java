/*
 * Gates and plays short haptic feedback by combining an app preference with the system vibration
 * settings. The constructor resolves the vibrator, reads both on/off flags, registers for
 * preference and system-setting changes, and picks one VibrationEffect from the device and the
 * feature flags. performHapticFeedback and vibrate both require hapticEnabled and systemVibrateOn
 * to be true. When no vibrator exists, both flags are set false and no listener is registered, so
 * every request returns false.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.List;

public final class HapticFeedbackController implements SharedPreferences.OnSharedPreferenceChangeListener, HapticHost {
    public static final HapticFeedbackControllerCompanion Companion = new HapticFeedbackControllerCompanion();

    public final SharedPreferences preferences;
    /**
     * Mirrors the stored preference, which defaults to true, and is re-read by
     * onSharedPreferenceChanged.
     */
    public boolean hapticEnabled;
    /**
     * Starts as the result of isSystemHapticEnabled; the SettingsObserver built in the constructor
     * is handed this controller.
     */
    public boolean systemVibrateOn;
    public final Vibrator vibrator;
    /**
     * Chosen once in the constructor and may stay null, in which case the feature-flagged path of
     * vibrate returns false.
     */
    public final VibrationEffect vibrationEffect;
    public final UserSession userSession;

    public HapticFeedbackController(Context context, SharedPreferences preferences, UserSession userSession) {
        this.preferences = preferences;
        this.userSession = userSession;
        VibrationEffect effect = null;
        Looper looper = Looper.getMainLooper();
        // Main-looper handler, so content observer callbacks are delivered on the main thread.
        Handler handler = new Handler(looper);
        Vibrator vibrator = VibratorHelper.getVibrator(context);
        this.vibrator = vibrator;
        // Listeners are only registered here; without a vibrator the flags are fixed at false, and
        // no preference change can turn them on.
        if (this.vibrator != null && this.vibrator.hasVibrator()) {
            hapticEnabled = preferences.getBoolean(HapticFeedbackSetting.KEY, true);
            ContentResolver resolver = context.getContentResolver();
            systemVibrateOn = HapticFeedbackController.isSystemHapticEnabled(resolver);
            preferences.registerOnSharedPreferenceChangeListener(this);
            SettingsObserver settingsObserver = new SettingsObserver(this, resolver, handler);
            // One observer watches both URIs because isSystemHapticEnabled consults both settings.
            resolver.registerContentObserver(Settings.System.getUriFor("vibrate_on"), false, settingsObserver);
            resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED), false, settingsObserver);
        } else {
            hapticEnabled = false;
            systemVibrateOn = false;
        }
        if (FeatureFlags.hapticsEnabled) {
            boolean hasFlippedVibration = false;
            // Some Samsung devices need a different effect; the device list depends on the platform version.
            if (StringUtils.equals(Build.MANUFACTURER, "samsung", true)) {
                Integer num = null;
                // The field is read reflectively; if it is absent or unreadable, the exception is
                // reported, num stays null and the second list key is chosen.
                try {
                    num = Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    num = null;
                }
                // Example: a readable value accepted by RangeUtils.inRange(140000, 140100) selects
                // the first key, while null or any value outside it selects the _5_1 key.
                String key = (num != null && RangeUtils.inRange(140000, 140100).contains(num.intValue())) ? "samsung_devices_with_flipped_vibration" : "samsung_devices_with_flipped_vibration_5_1";
                // A null list leaves hasFlippedVibration false, so the normal effect selection
                // below runs.
                List flippedDevices = ActionRunner.readRemoteList(userSession, key);
                if (flippedDevices != null) {
                    hasFlippedVibration = flippedDevices.contains(Build.DEVICE);
                }
            }
            if (hasFlippedVibration) {
                effect = FontApiCompat.heavyClickEffect();
                this.vibrationEffect = effect;
                // Returning here skips the flag-based selection below; the final field is assigned
                // on both exits.
                return;
            }
        }
        // The click effect wins when both flags are set; with neither flag, effect stays null.
        if (FeatureFlags.clickEffectEnabled) {
            effect = FontApiCompat.clickEffect();
        } else if (FeatureFlags.waveformEnabled) {
            long[] timings = {0, 10, 20, 30};
            effect = VibrationCompat.createWaveform(timings);
        }
        this.vibrationEffect = effect;
    }

    /**
     * Any stored value other than 1 counts as off. vibrate_on decides when present;
     * HAPTIC_FEEDBACK_ENABLED is read only when it is missing, and true is returned when neither
     * exists. Example: vibrate_on absent and haptic feedback stored as 0 returns false.
     */
    public static boolean isSystemHapticEnabled(ContentResolver resolver) {
        Boolean hapticFeedbackEnabled = null;
        Boolean vibrateOn = null;
        try {
            vibrateOn = Boolean.valueOf(Settings.System.getInt(resolver, "vibrate_on") == 1);
        } catch (Settings.SettingNotFoundException e) {
            // setting not present, fall back below
        }
        if (vibrateOn != null) {
            return vibrateOn.booleanValue();
        }
        try {
            hapticFeedbackEnabled = Boolean.valueOf(Settings.System.getInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED) == 1);
        } catch (Settings.SettingNotFoundException e2) {
            // setting not present, default to enabled
        }
        if (hapticFeedbackEnabled != null) {
            return hapticFeedbackEnabled.booleanValue();
        }
        return true;
    }

    /**
     * Returns the view's own result for the platform CLOCK_TICK feedback, or false when either
     * flag is off.
     */
    public final boolean performHapticFeedback(View view) {
        if (!(hapticEnabled && systemVibrateOn)) {
            return false;
        }
        return view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /**
     * Returns true once a vibration request is dispatched on one of three flag-selected paths, not
     * whether the device actually vibrated.
     */
    public final boolean vibrate() {
        if (!(hapticEnabled && systemVibrateOn)) {
            return false;
        }
        Vibrator vibrator = this.vibrator;
        if (vibrator == null) {
            return false;
        }
        if (FeatureFlags.hapticsEnabled) {
            if (vibrationEffect == null) {
                return false;
            }
            // Amplitudes must be loaded before attributesFor is asked about the haptic channel.
            VibrationAudioAttributes.ensureLoaded();
            AmplitudeVibrator.vibrate(vibrator, vibrationEffect,
                    VibrationAudioAttributes.attributesFor(ChannelNames.nameOf(VibrationAudioAttributes.hapticUsage())));
        } else if (FeatureFlags.waveformEnabled) {
            VibrationCompat.vibrateWithEffect(vibrator, vibrationEffect);
        } else {
            // Fallback when neither flag applies: a fixed 30 ms one-shot that ignores
            // vibrationEffect.
            vibrator.vibrate(30L);
        }
        return true;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (KeyMatcher.matches(key, HapticFeedbackSetting.KEY)) {
            // Re-reads from the field, the same store registered in the constructor. Only the app
            // preference is tracked here; the system flag is left to the content observer.
            hapticEnabled = this.preferences.getBoolean(HapticFeedbackSetting.KEY, true);
        }
    }
}
