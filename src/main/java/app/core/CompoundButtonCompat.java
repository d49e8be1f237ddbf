package app.core;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class CompoundButtonCompat {
    /**
     * Returns the button drawable of the given compound button.
     */
    public static Drawable get(final CompoundButton compoundButton) {
        // Delegates to CompatHelper; this class only groups the static accessor.
        return CompatHelper.getButtonDrawableCompat(compoundButton);
    }
}
