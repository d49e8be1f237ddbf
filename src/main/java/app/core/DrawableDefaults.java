package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class DrawableDefaults {
    /**
     * Unset drawable defaults: no placeholder and no tint.
     */
    public static final Object placeholder = null;
    public static final Object tint = null;

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
