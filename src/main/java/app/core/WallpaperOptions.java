package app.core;

import android.content.SharedPreferences;

/**
 * The wallpaper option: its switch state, kept in its stored preference by setEnabled.
 */
public final class WallpaperOptions {
    public static final String KEY = "dralalio.launcher.key.WALLPAPER_OPTIONS";
    public final SharedPreferences preferences;
    public boolean enabled;

    public WallpaperOptions(SharedPreferences preferences) {
        this.preferences = preferences;
        load();
    }

    /** Reads the stored state, false when none is stored (as after a reset). */
    public void load() {
        this.enabled = preferences.getBoolean(KEY, false);
    }

    public WallpaperOptions getState() {
        return this;
    }

    public WallpaperOptions getPreferences() {
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        preferences.edit().putBoolean(KEY, enabled).apply();
    }
}
