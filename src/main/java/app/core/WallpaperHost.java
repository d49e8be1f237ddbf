package app.core;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the wallpaper entries work with: the wallpaper manager, a context to start the picker
 * from, and the launcher's preferences.
 */
public final class WallpaperHost {
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final SharedPreferences preferences;

    public WallpaperHost(Context context, WallpaperManager wallpaperManager, SharedPreferences preferences) {
        this.context = context;
        this.wallpaperManager = wallpaperManager;
        this.preferences = preferences;
    }
}
