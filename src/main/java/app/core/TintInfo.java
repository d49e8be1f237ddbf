package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint list and mode, each with whether it was set. */
public final class TintInfo {
    public ColorStateList tintList;
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
}
