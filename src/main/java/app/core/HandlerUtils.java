/*
 * Converts any drawable to a bitmap, reusing a bitmap drawable's own bitmap, and holds an empty
 * serializer array.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlinx.serialization.KSerializer;

public abstract class HandlerUtils {
    public static final KSerializer[] EMPTY = new KSerializer[0];

    /**
     * The drawable drawn at its own size into a new bitmap (a bitmap drawable's own bitmap).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no size, whose intrinsic value is -1 as with a colour, gets 1 pixel,
        // because createBitmap rejects zero or negative sizes.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and those bounds stay set after this call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
