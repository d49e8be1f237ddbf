/*
 * Made once for an icon size; render can then be called for each icon. extractAlpha blurs the
 * icon's alpha channel with blurPaint, and the result is drawn in drawPaint's color beneath the
 * existing pixels through DST_OVER.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Draws a blurred, slightly lowered shadow of an icon behind what the canvas already holds.
 */
public final class ShadowRenderer {
    public final float blurRadius;
    public final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShadowRenderer(int iconSize) {
        // The blur scales with icon size, with a floor of 1: a 96 px icon gives 2, and a 24 px
        // icon gives 0.5, which is raised to 1.
        this.blurRadius = Math.max(1f, iconSize / 48f);
        blurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        drawPaint.setColor(0x40000000);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    }

    public final void render(Bitmap icon, float radius, Canvas canvas) {
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(blurPaint, offset);
        // offset is where the blurred bitmap's origin sits relative to the icon, and radius / 2
        // lowers it, so a radius of 4 moves the shadow 2 px down.
        canvas.drawBitmap(shadow, offset[0], offset[1] + radius / 2, drawPaint);
    }
}
