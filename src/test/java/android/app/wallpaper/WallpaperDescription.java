package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its fields; the SDK 35
 * framework jar the tests run on lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
