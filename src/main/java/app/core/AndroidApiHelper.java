/*
 * Static pass-through helpers that call framework view, accessibility, text, typeface,
 * window-inset and user-manager methods, so callers reach those APIs through one class. Each
 * method makes a single call, cast or type test on its argument and returns what that gives. No
 * state is kept, and calls may be made in any order.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.icu.text.DecimalFormatSymbols;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.widget.TextView;

// Static wrappers around framework view, text and system calls.
public abstract class AndroidApiHelper {
    public static View findViewById(View v, int id) {
        // requireViewById throws IllegalArgumentException rather than returning null when no view
        // in the hierarchy matches the id.
        return v.requireViewById(id);
    }

    public static boolean isScreenReaderFocusable(View v) {
        return v.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View v, boolean screenReaderFocusable) {
        v.setScreenReaderFocusable(screenReaderFocusable);
    }

    public static boolean isAccessibilityHeading(View v) {
        return v.isAccessibilityHeading();
    }

    public static void setAccessibilityHeadingFlag(View v, boolean heading) {
        v.setAccessibilityHeading(heading);
    }

    /**
     * Same call as setAccessibilityHeadingFlag(v, true); this variant can only set the heading
     * flag, never clear it.
     */
    public static void markAccessibilityHeading(View v) {
        v.setAccessibilityHeading(true);
    }

    public static CharSequence getAccessibilityPaneTitle(View v) {
        return v.getAccessibilityPaneTitle();
    }

    public static void setAccessibilityPaneTitle(View v, CharSequence paneTitle) {
        v.setAccessibilityPaneTitle(paneTitle);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration vc) {
        return vc.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static int getHoverSlop(ViewConfiguration vc) {
        // The slop comes back already scaled for the display density of the configuration's
        // context.
        return vc.getScaledHoverSlop();
    }

    public static WindowInsets consumeCutout(WindowInsets wi) {
        // WindowInsets is immutable, so the cutout is consumed only in the returned object and
        // callers must use that value, not wi.
        return wi.consumeDisplayCutout();
    }

    public static void addUnhandledKeyListener(View v, View.OnUnhandledKeyEventListener listener) {
        v.addOnUnhandledKeyEventListener(listener);
    }

    public static void removeUnhandledKeyListener(View v,
                                           View.OnUnhandledKeyEventListener listener) {
        v.removeOnUnhandledKeyEventListener(listener);
    }

    public static int getTypefaceWeight(Typeface tf) {
        return tf.getWeight();
    }

    public static Bitmap pictureToBitmap(Picture picture) {
        // The bitmap takes its width and height from the picture's own size.
        return Bitmap.createBitmap(picture);
    }

    public static View.OnUnhandledKeyEventListener asUnhandledKeyListener(Object o) {
        // A null argument passes the cast and comes back as null; any other type throws
        // ClassCastException.
        return (View.OnUnhandledKeyEventListener) o;
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView tv) {
        return tv.getTextMetricsParams();
    }

    public static boolean isPrecomputedText(android.text.Spannable s) {
        // False for null, since instanceof never matches null.
        return s instanceof PrecomputedText;
    }

    public static void setFirstBaselineToTopHeight(TextView tv, int firstBaselineToTopHeight) {
        tv.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }

    public static DisplayCutout getDisplayCutoutOf(WindowInsets windowInsets) {
        return windowInsets.getDisplayCutout();
    }

    public static DisplayCutout asDisplayCutout(Object o) {
        // Like asUnhandledKeyListener, null is returned as null and a non-cutout object throws
        // ClassCastException; isDisplayCutout can be checked first.
        return (DisplayCutout) o;
    }

    public static boolean isDisplayCutout(Object o) {
        return o instanceof DisplayCutout;
    }

    public static void setQuietModeEnabled(UserManager um, boolean enableQuietMode, UserHandle userHandle) {
        // requestQuietModeEnabled returns a boolean that this wrapper drops, so callers cannot
        // tell whether the request was carried out.
        um.requestQuietModeEnabled(enableQuietMode, userHandle);
    }
}
