package app.core;

import android.app.WallpaperManager;
import android.graphics.PorterDuff;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Platform calls; the menu-item ones hand on to NotificationHelper and ApiCompat.
 */
public abstract class PlatformCompat {
    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return NotificationHelper.getIconTintMode(item);
    }

    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
        return NotificationHelper.setIconTintMode(item, mode);
    }

    public static int getAlphabeticModifiers(MenuItem item) {
        return NotificationHelper.getAlphabeticModifiers(item);
    }

    public static int getNumericModifiers(MenuItem item) {
        return NotificationHelper.getNumericModifiers(item);
    }

    public static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return NotificationHelper.setShortcut(item, numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return ApiCompat.getContentDescription(item);
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return ApiCompat.setContentDescription(item, contentDescription);
    }

    public static boolean isWallpaperAllowed(WallpaperManager wallpaperManager) {
        return wallpaperManager.isSetWallpaperAllowed();
    }

    public static int setWallpaperStream(WallpaperManager wallpaperManager, InputStream stream, int which) throws IOException {
        return wallpaperManager.setStream(stream, null, true, which);
    }

    public static boolean isQuietModeEnabled(UserManager userManager, UserHandle user) {
        return userManager.isQuietModeEnabled(user);
    }
}
