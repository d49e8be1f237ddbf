/*
 * Builds a map from each installed activity to its rendered icon bitmap, using the icon cache
 * resolved for the requested size. Each load builds a new map that replaces the whole previous
 * one.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;

/**
 * The installed apps' icons, loaded through the container's icon cache at the icon size they
 * were last loaded for, with the icon rows of that load.
 */
public final class IconRepository {
    public final BindingScope container;
    public final InstalledApps apps;
    public int iconRows;
    public int iconSize;
    public HashMap<LauncherActivityInfo, Bitmap> icons = new HashMap<>();

    public IconRepository(BindingScope container, InstalledApps apps) {
        this.container = container;
        this.apps = apps;
    }

    public final synchronized void load(Context context, int iconRows, int iconSize) {
        this.iconRows = iconRows;
        this.iconSize = iconSize;
        // The icon size goes to the container together with the cache's key when the cache is
        // resolved.
        IconCache cache = (IconCache) container.resolve(null, ClassKeyUtil.keyOf(IconCache.class), iconSize);
        ShortcutHost shortcutHost = (ShortcutHost) AppBindings.get(container, ShortcutHost.class);
        HashMap<LauncherActivityInfo, Bitmap> loaded = new HashMap<>();
        // This walks the app list InstalledApps currently holds, so the map stays empty until
        // those apps have been loaded.
        for (LauncherActivityInfo info : (List<LauncherActivityInfo>) apps.owner.items) {
            loaded.put(info, cache.getIcon(info.getIcon(cache.iconDensity), ItemInfoFactory.fromLauncherActivityInfo(info, apps.users),
                    null, null, shortcutHost, false));
        }
        // The map is filled on the side and only then assigned, which replaces the previous load's
        // entries in one step.
        icons = loaded;
    }
}
