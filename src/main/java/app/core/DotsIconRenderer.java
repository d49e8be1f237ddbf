/*
 * Rasterises the dots icon. renderIcon takes the renderer from the task's argument and sizes a
 * square bitmap from screen density. It then paints nine anti-aliased dots and wraps the bitmap as
 * a drawable.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Draws the dots icon: a 3 by 3 grid of white dots at the 48dp icon size.
 */
public final class DotsIconRenderer {
    public final Context context;
    public final LauncherSettings settings;

    public DotsIconRenderer(Context context, LauncherSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public static Drawable renderIcon(IconTask task) {
        DotsIconRenderer renderer = (DotsIconRenderer) task.arg;
        // Converts 48dp to pixels, rounded, with a floor of 1 so createBitmap never gets a zero
        // size; at density 2.75 that is 132.
        int size = Math.max(1, Math.round(48 * renderer.context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(DrawableDefaults.getColor(renderer.context, dralalio.launcher.R.color.white));
        float cell = size / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Each dot sits at its cell's centre with a radius of a fifth of the cell. For
                // size 132: cell 44, centres 22, 66 and 110, radius 8.8.
                canvas.drawCircle(cell * column + cell / 2, cell * row + cell / 2, cell / 5, paint);
            }
        }
        return new IconBitmap(bitmap);
    }
}
