package app.core;

import android.content.SharedPreferences;

/**
 * The package name of the icon pack the launcher currently uses (null for none).
 */
public final class IppnProvider {
    public static final String KEY_ICON_PACK = "dralalio.launcher.key.ICON_PACK";
    public final SharedPreferences preferences;

    public IppnProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String currentIppn() {
        return preferences.getString(KEY_ICON_PACK, null);
    }
}
