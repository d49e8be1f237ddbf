/*
 * Static reads of a ShortcutInfo. Categories, pinned state, last-changed time and activity go
 * through ShortcutCompat, while the long label is read straight from the platform object.
 */
package app.core;

import android.content.ComponentName;
import android.content.pm.ShortcutInfo;

import java.util.Set;

/**
 * ShortcutInfo reads; those ShortcutCompat has hand on to it.
 */
public abstract class ShortcutInfoUtil {
    /**
     * Returns a raw Set, so the element type is not checked at compile time.
     */
    public static Set getCategories(ShortcutInfo info) {
        return ShortcutCompat.getCategories(info);
    }

    public static boolean isPinned(ShortcutInfo info) {
        return ShortcutCompat.isPinned(info);
    }

    public static CharSequence getLongLabel(ShortcutInfo info) {
        return info.getLongLabel();
    }

    public static long getLastChangedTimestamp(ShortcutInfo info) {
        return ShortcutCompat.getLastChangedTimestamp(info);
    }

    public static ComponentName getActivity(ShortcutInfo info) {
        return ShortcutCompat.getActivity(info);
    }
}
