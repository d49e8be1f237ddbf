package app.core;

import android.content.SharedPreferences;

/**
 * The icon assistant's preferences; whether it is on is read when this is made.
 */
public final class IconPrefs {
    public static final String KEY_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED";
    public final SharedPreferences preferences;
    public final boolean isAssistantEnabled;

    public IconPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
        this.isAssistantEnabled = preferences.getBoolean(KEY_ENABLED, false);
    }
}
