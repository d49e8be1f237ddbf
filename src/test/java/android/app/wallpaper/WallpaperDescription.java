package android.app.wallpaper;

/**
 * Test-only: the Android 16 type that Robolectric's ShadowWallpaperManager names in its method
 * signatures; without it the shadow cannot load on the SDK 35 runtime these tests use.
 */
public final class WallpaperDescription {
}
