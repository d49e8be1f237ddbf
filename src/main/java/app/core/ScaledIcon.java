/*
 * Draws a parent drawable over its full bounds and then a badge in the bottom-right corner, sized
 * as a fraction of those bounds. Intrinsic size and color filter come from or go to the parent
 * only, while alpha is applied to both.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon with a badge drawn over its bottom-right corner at a fraction of its size.
 */
public final class ScaledIcon extends Drawable {
    public final Drawable parent;
    public final Drawable badge;
    public final float badgeScale;

    public ScaledIcon(Drawable parent, Drawable badge, float badgeScale) {
        this.parent = parent;
        this.badge = badge;
        this.badgeScale = badgeScale;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        parent.setBounds(bounds);
        // The parent is drawn first so that the badge paints on top of it.
        parent.draw(canvas);
        // Truncated rather than rounded: bounds of 101x101 at badgeScale 0.5 give 50.5, which
        // becomes a 50x50 badge from right-50 to right and from bottom-50 to bottom.
        int w = (int) (bounds.width() * badgeScale);
        int h = (int) (bounds.height() * badgeScale);
        badge.setBounds(bounds.right - w, bounds.bottom - h, bounds.right, bounds.bottom);
        badge.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return parent.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return parent.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        parent.setAlpha(alpha);
        badge.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the parent, so the badge is drawn without it.
        parent.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
