/*
 * Static pass-throughs that forward view operations to FontApiCompat: gesture exclusion rects,
 * saving styleable attributes and reading the accessibility delegate.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public abstract class ViewDelegates {

    public static void setSystemGestureExclusionRects(View view, List<Rect> rects) {
        FontApiCompat.setSystemGestureExclusionRects(view, rects);
    }

    /**
     * All seven arguments are forwarded unchanged and in the same order.
     */
    public static void saveAttributes(View view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        FontApiCompat.saveStyleableAttributes(view, context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Returns whatever FontApiCompat reports for this view.
     */
    public static List<Rect> getSystemGestureExclusionRects(View view) {
        return FontApiCompat.getSystemGestureExclusionRects(view);
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return FontApiCompat.getAccessibilityDelegate(view);
    }
}
