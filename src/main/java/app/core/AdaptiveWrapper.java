/*
 * Draws an adaptive-style icon by stretching its background and foreground layers past the bounds
 * and clipping both to the circle inscribed in the bounds. Every draw rebuilds the reused mask
 * path and resets each layer's bounds, so bounds set on the layers elsewhere are overwritten.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An adaptive icon rebuilt from its two layers: each layer reaches 1/insetDivisor of the width
 * beyond every edge, and both are clipped to a circle of the bounds.
 */
public final class AdaptiveWrapper extends Drawable implements ShadowDrawable {
    public final Drawable background;
    public final Drawable foreground;
    public final int insetDivisor;
    public final Path mask = new Path();

    public AdaptiveWrapper(Drawable background, Drawable foreground, int insetDivisor) {
        this.background = background;
        this.foreground = foreground;
        this.insetDivisor = insetDivisor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Integer division: a width of 100 with divisor 4 gives 25, so each layer spans 150 and
        // the clip keeps the middle circle of diameter 100. A divisor of zero throws
        // ArithmeticException.
        int dx = bounds.width() / insetDivisor;
        int dy = bounds.height() / insetDivisor;
        mask.reset();
        mask.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        // Restoring to this save count undoes the clip, so later drawing on the canvas is not
        // confined to the circle.
        int save = canvas.save();
        canvas.clipPath(mask);
        // The background is drawn before the foreground so the foreground sits on top, and a null
        // layer is skipped.
        for (Drawable layer : new Drawable[] { background, foreground }) {
            if (layer != null) {
                layer.setBounds(bounds.left - dx, bounds.top - dy, bounds.right + dx, bounds.bottom + dy);
                layer.draw(canvas);
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
