/*
 * Static wrappers around platform ShortcutInfo and LauncherApps calls, so callers reach these APIs
 * through one class. Most methods forward their arguments unchanged. startShortcut passes null
 * start options, and configureQuery sets fixed query flags.
 */
package app.core;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.UserHandle;

import java.util.Set;

public abstract class ShortcutCompat {
    public static Set getCategories(ShortcutInfo info) {
        return info.getCategories();
    }

    public static CharSequence getDisabledMessage(ShortcutInfo info) {
        return info.getDisabledMessage();
    }

    public static void startShortcut(LauncherApps launcher, String packageName, String shortcutId, Rect sourceBounds, UserHandle user) {
        launcher.startShortcut(packageName, shortcutId, sourceBounds, null, user);
    }

    public static boolean isPinned(ShortcutInfo info) {
        return info.isPinned();
    }

    public static ComponentName getActivity(ShortcutInfo info) {
        return info.getActivity();
    }

    public static long getLastChangedTimestamp(ShortcutInfo info) {
        return info.getLastChangedTimestamp();
    }

    public static void configureQuery(LauncherApps.ShortcutQuery query) {
        // Matches dynamic, pinned and manifest shortcuts together. Any flags set earlier on the
        // query are replaced, not combined.
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
    }

    /**
     * Returns normally for a ShortcutInfo or for null, since casting null succeeds.
     */
    public static void checkShortcut(Object shortcut) {
        // Fails with a ClassCastException if the object is not a ShortcutInfo
        ShortcutInfo info = (ShortcutInfo) shortcut;
    }
}
