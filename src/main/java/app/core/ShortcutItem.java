/*
 * A launcher shortcut that callers can read (id, labels, state, icon, owner) without touching
 * ShortcutInfo. ShortcutKeyUtil builds a shortcut's key from getPackageName and getUserId.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * A launcher shortcut as the icon and account code read it.
 */
public interface ShortcutItem {
    Set getCategories();
    Drawable getIcon(int density);
    Intent[] getIntents();
    String getId();
    boolean isPinned();
    boolean isDynamic();
    boolean isDeclaredInManifest();
    String getPackageName();
    String getActivityName();
    CharSequence getShortLabel();
    CharSequence getLongLabel();
    CharSequence getDisabledMessage();
    boolean isEnabled();
    long getLastChanged();
    int getRank();
    /**
     * A user serial number as a long; ShortcutKeyUtil puts it after the "#" in the key.
     */
    long getUserId();
    ComponentName getActivity();
}
