package app.core;

import android.content.SharedPreferences;

/**
 * Tracks the rate prompt: once shown it is suppressed. remoteConfig gives its probability and
 * scope runs it.
 */
public final class RatePromptTracker implements AppRatingTracker {
    public static final String KEY_SHOWN = "dralalio.launcher.key.RATE_PROMPT_SHOWN";
    public final SharedPreferences preferences;
    public final Object remoteConfig;
    public final kotlinx.coroutines.CoroutineScope scope;
    /** The settings' view model, whose activity shows the prompt. */
    public SettingsViewModel owner;

    public RatePromptTracker(SharedPreferences preferences, Object remoteConfig,
                             kotlinx.coroutines.CoroutineScope scope) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.scope = scope;
    }

    public boolean isPromptSuppressed() {
        return preferences.getBoolean(KEY_SHOWN, false);
    }

    public void markPromptShown() {
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
