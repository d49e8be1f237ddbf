package app.core;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtil {
    /** Makes the drawable's state its own, so tinting it does not change other users of it. */
    public static Drawable mutate(Drawable drawable) {
        return drawable.mutate();
    }

    /** The tintMode attribute's value as a mode; defaultMode for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
