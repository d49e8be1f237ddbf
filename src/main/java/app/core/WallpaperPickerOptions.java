package app.core;

public abstract class WallpaperPickerOptions {
    /** Whether the picker is asked to scroll the wallpaper with the home pages; they don't scroll. */
    public static final boolean useOffset = false;
}
