package app.core;

/**
 * A cache of downloaded files on disk; the wallpaper collection keeps one in its view model.
 */
public interface DiskCache {
}
