/*
 * Static pass-throughs that read a DisplayCutout's four safe insets and its bounding rectangles,
 * and that build a new cutout, each delegating to DisplayCutoutApi.
 */
package app.core;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutHelper {
    public static int getSafeInsetTop(DisplayCutout cutout) {
        return DisplayCutoutApi.safeInsetTop(cutout);
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return DisplayCutoutApi.safeInsetBottom(cutout);
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return DisplayCutoutApi.safeInsetLeft(cutout);
    }

    public static List<Rect> getBoundingRects(DisplayCutout cutout) {
        return DisplayCutoutApi.boundingRects(cutout);
    }

    public static DisplayCutout createDisplayCutout(Rect safeInsets, List<Rect> boundingRect) {
        // Creation always runs prepare first, so create is never reached without it.
        DisplayCutoutApi.prepare();
        return DisplayCutoutApi.create(safeInsets, boundingRect);
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return DisplayCutoutApi.safeInsetRight(cutout);
    }
}
