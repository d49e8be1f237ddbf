/*
 * Passes activity-list queries to the platform's LauncherApps service, which returns the launcher
 * activities a package exposes for one user profile, with nothing added or filtered.
 */
package app.core;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/**
 * Shortcuts and activities through the platform's LauncherApps.
 */
public final class LauncherShortcutHost implements ShortcutHost {
    public final LauncherApps launcherApps;

    public LauncherShortcutHost(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    public final List getActivityList(String packageName, UserHandle user) {
        return launcherApps.getActivityList(packageName, user);
    }
}
