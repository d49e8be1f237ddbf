package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A rendered icon bitmap as a drawable.
 */
public final class IconBitmap extends BitmapDrawable {
    public IconBitmap(Bitmap bitmap) {
        super(null, bitmap);
    }
}
