/*
 * Points to the AppCompatImageView styleable attributes that image views read.
 */
package app.core;

import dralalio.launcher.R;

public abstract class ImageViewStyleables {
    /** 0 android:src, 1 srcCompat, 2 tint, 3 tintMode. */
    public static final int[] ATTRS = R.styleable.AppCompatImageView;
}
