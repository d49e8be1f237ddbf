/*
 * Holds thin static wrappers for reading the home-screen wallpaper's colors, listening for color
 * changes, and creating a class loader for a dex path. Each method passes straight through to the
 * platform call with nothing cached. The color getters expect a WallpaperColors object taken from
 * getWallpaperColors once it is non-null.
 */
package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Color;

import dalvik.system.DelegateLastClassLoader;

public abstract class WallpaperCompat {
    public static WallpaperColors getWallpaperColors(WallpaperManager manager) {
        // FLAG_SYSTEM selects the home-screen wallpaper; the result may be null.
        return manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }

    public static void addColorsListener(WallpaperManager manager, WallpaperManager.OnColorsChangedListener listener) {
        manager.addOnColorsChangedListener(listener, null);
    }

    public static void init() {}

    /**
     * DelegateLastClassLoader searches dexPath before the parent for classes outside the boot
     * class path.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static Color getPrimaryColor(WallpaperColors wc) {
        return wc.getPrimaryColor();
    }

    /**
     * Unlike the primary color, the tertiary color can be null when the wallpaper reports fewer
     * colors.
     */
    public static Color getTertiaryColor(WallpaperColors wc) {
        return wc.getTertiaryColor();
    }
}
