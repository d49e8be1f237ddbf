/*
 * A drawable that draws its icon shrunk by scale and centred in its own bounds. Intrinsic size,
 * alpha and color filter all pass straight to the icon.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at a fraction of its bounds, centered.
 */
public class ScaledDrawable extends Drawable {
    public final Drawable icon;
    public final float scale;

    public ScaledDrawable(Drawable icon, float scale) {
        this.icon = icon;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Each side loses half of the unused span, rounded. For example, a width of 100 at scale
        // 0.6 gives insetX = round(100 * 0.4 / 2) = 20, so the icon spans from left+20 to
        // right-20.
        int insetX = Math.round(bounds.width() * (1 - scale) / 2);
        int insetY = Math.round(bounds.height() * (1 - scale) / 2);
        // The icon's bounds are set again on every draw, so a change to this drawable's bounds
        // shows on the next frame.
        icon.setBounds(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
        icon.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the icon's own opacity, since the insets leave
        // uncovered area.
        return PixelFormat.TRANSLUCENT;
    }
}
