package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public abstract class DrawableTintUtil {
    /**
     * Colours the drawable with the tint list's colour for state, blended by the tint mode
     * (SRC_IN when none is set); without a list or a mode the colour filter is cleared.
     */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            PorterDuff.Mode mode = tint.hasTintMode && tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (tint.hasTintList && tint.tintList != null) {
                int color = tint.tintList.getColorForState(state, tint.tintList.getDefaultColor());
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
                return;
            }
        }
        drawable.clearColorFilter();
    }
}
