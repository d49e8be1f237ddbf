package app.core;

import android.app.WallpaperManager;

/**
 * WallpaperManager's colours listener under the project's name.
 */
public interface ColorsChangedListener extends WallpaperManager.OnColorsChangedListener {
}
