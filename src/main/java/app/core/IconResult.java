/*
 * Holds one rendered icon bitmap as an immutable result.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * A rendered icon entry.
 */
public final class IconResult {
    public final Bitmap bitmap;

    public IconResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
