/*
 * Static pass-throughs over ShortcutInfo and LauncherApps that return the platform value
 * unchanged. Most methods call the platform directly, while the activity's class name and the
 * disabled message go through ShortcutCompat.
 */
package app.core;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * ShortcutInfo and LauncherApps calls; those ShortcutCompat has hand on to it.
 */
public abstract class ShortcutInfoHelper {
    /**
     * density is a screen density value passed straight to LauncherApps to choose the icon's
     * resolution.
     */
    public static Drawable getShortcutIconDrawable(LauncherApps launcherApps, ShortcutInfo info, int density) {
        return launcherApps.getShortcutIconDrawable(info, density);
    }

    public static boolean isDynamic(ShortcutInfo info) {
        return info.isDynamic();
    }

    public static boolean isDeclaredInManifest(ShortcutInfo info) {
        return info.isDeclaredInManifest();
    }

    public static String getPackageName(ShortcutInfo info) {
        return info.getPackage();
    }

    public static String getClassName(ShortcutInfo info) {
        ComponentName activity = ShortcutCompat.getActivity(info);
        // Returns null when the shortcut has no activity instead of failing, so callers must
        // handle a null class name.
        return activity == null ? null : activity.getClassName();
    }

    public static CharSequence getShortLabel(ShortcutInfo info) {
        return info.getShortLabel();
    }

    public static CharSequence getDisabledMessage(ShortcutInfo info) {
        return ShortcutCompat.getDisabledMessage(info);
    }

    public static boolean isEnabled(ShortcutInfo info) {
        return info.isEnabled();
    }

    public static int getRank(ShortcutInfo info) {
        return info.getRank();
    }

    /**
     * The UserHandle identifies the profile the shortcut belongs to, such as a work profile.
     */
    public static UserHandle getUser(ShortcutInfo info) {
        return info.getUserHandle();
    }
}
