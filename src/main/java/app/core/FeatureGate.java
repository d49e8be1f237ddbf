/*
 * Holds one static API-level check, evaluated once at class load.
 */
package app.core;

import android.os.Build;

public abstract class FeatureGate {
    /** WallpaperManager.isSetWallpaperAllowed exists from API 24. */
    public static final boolean enabled = Build.VERSION.SDK_INT >= 24;
}
