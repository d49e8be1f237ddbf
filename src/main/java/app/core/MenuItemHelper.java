/*
 * Static pass-throughs for MenuItem features: icon tint, keyboard shortcuts with modifier masks,
 * content description and tooltip text. Each method hands the item and arguments to ApiCompat,
 * PlatformCompat or NotificationHelper and returns their result unchanged, and the setters return
 * a MenuItem so calls can be chained.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * Helper for accessing {@link MenuItem} features.
 */

public abstract class MenuItemHelper {

    public static ColorStateList getIconTintListCompat(MenuItem item) {
        return ApiCompat.getIconTintList(item);
    }

    public static MenuItem setIconTintListCompat(MenuItem item, ColorStateList tint) {
        return ApiCompat.setIconTintList(item, tint);
    }

    /**
     * Tint mode goes through PlatformCompat while the tint list above goes through ApiCompat, so
     * the two halves of icon tinting take different paths.
     */
    public static PorterDuff.Mode getIconTintModeCompat(MenuItem item) {
        return PlatformCompat.getIconTintMode(item);
    }

    public static MenuItem setIconTintModeCompat(MenuItem item, PorterDuff.Mode tintMode) {
        return PlatformCompat.setIconTintMode(item, tintMode);
    }

    public static int getAlphabeticModifiersCompat(MenuItem item) {
        return PlatformCompat.getAlphabeticModifiers(item);
    }

    public static int getNumericModifiersCompat(MenuItem item) {
        return PlatformCompat.getNumericModifiers(item);
    }

    /**
     * Sets both shortcuts in one call; the order is numericChar, alphaChar, then numericModifiers,
     * alphaModifiers, so swapping the two masks would give each key the other's modifiers.
     */
    public static MenuItem setShortcutCompat(
            MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return PlatformCompat.setShortcut(item, numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setNumericShortcutCompat(MenuItem item, char numericChar, int numericModifiers) {
        return ApiCompat.setNumericShortcut(item, numericChar, numericModifiers);
    }

    public static MenuItem setAlphabeticShortcutCompat(MenuItem item, char alphaChar, int alphaModifiers) {
        return ApiCompat.setAlphabeticShortcut(item, alphaChar, alphaModifiers);
    }

    public static CharSequence getContentDescriptionCompat(MenuItem item) {
        return PlatformCompat.getContentDescription(item);
    }

    public static MenuItem setContentDescriptionCompat(MenuItem item, CharSequence contentDescription) {
        return PlatformCompat.setContentDescription(item, contentDescription);
    }

    /**
     * Tooltip text is read and written through NotificationHelper rather than the classes used for
     * the other features.
     */
    public static CharSequence getTooltipTextCompat(MenuItem item) {
        return NotificationHelper.getTooltipText(item);
    }

    public static MenuItem setTooltipTextCompat(MenuItem item, CharSequence tooltipText) {
        return NotificationHelper.setTooltipText(item, tooltipText);
    }
}
