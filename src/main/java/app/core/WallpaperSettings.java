package app.core;

import android.os.Build;

public final class WallpaperSettings {
    /**
     * Whether a wallpaper may go to the lock screen as well as the home screen (API 24 on).
     */
    public static boolean LOCK_SCREEN = Build.VERSION.SDK_INT >= 24;
}
