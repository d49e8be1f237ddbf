/*
 * Draws an icon into a square of the configured size and finds the bounding box of its visible
 * pixels. It returns a scale that shrinks the icon when that box is larger than 90% of the size.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Scales an icon down so that its visible (non-transparent) part fills at most 90% of the icon.
 */
public final class IconScaler {
    public static final float MAX_FILL = 0.9f;
    public final int iconSize;

    public IconScaler(int iconSize) {
        this.iconSize = iconSize;
    }

    public final synchronized float getScale(Drawable icon) {
        int size = iconSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        int left = size, top = size, right = -1, bottom = -1;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A pixel counts as visible only when its alpha, the top 8 bits of the pixel, is
                // above 40 out of 255.
                if ((pixels[y * size + x] >>> 24) > 40) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // No pixel passed the alpha test, so the icon is left unscaled.
        if (right < 0) {
            return 1f;
        }
        float fill = Math.max(right - left + 1, bottom - top + 1) / (float) size;
        // Example: size 100 with a visible box 96 wide and 80 tall gives fill 0.96 and scale 0.9 /
        // 0.96 = 0.9375, so the box ends up 90 pixels wide.
        return fill > MAX_FILL ? MAX_FILL / fill : 1f;
    }
}
