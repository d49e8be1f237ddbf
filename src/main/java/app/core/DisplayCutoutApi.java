/*
 * Thin static pass-throughs to DisplayCutout. Each getter returns the platform's value unchanged,
 * so callers read insets and cutout rectangles through one place.
 */
package app.core;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

/** The platform's DisplayCutout calls (API 28). */
public abstract class DisplayCutoutApi {
    /**
     * Safe insets are in pixels, as the platform reports them.
     */
    public static int safeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int safeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int safeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int safeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static List<Rect> boundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    /** Nothing to set up on this platform level. */
    public static void prepare() {
    }

    /**
     * Builds a cutout from safe insets and cut-out areas; this constructor needs API 28.
     */
    public static DisplayCutout create(Rect safeInsets, List<Rect> boundingRects) {
        return new DisplayCutout(safeInsets, boundingRects);
    }
}
