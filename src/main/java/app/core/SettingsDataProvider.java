package app.core;

import android.content.SharedPreferences;

/**
 * The stored settings the pages read while building their items.
 */
public final class SettingsDataProvider {
    public final SharedPreferences preferences;

    public SettingsDataProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
