package app.core;

import android.content.Context;

/**
 * Keeps the icon rows and icon size the launcher's icons were last loaded for.
 */
public final class IconRepository {
    public int iconRows;
    public int iconSize;

    public final synchronized void load(Context context, int iconRows, int iconSize) {
        this.iconRows = iconRows;
        this.iconSize = iconSize;
    }
}
