package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

import kotlin.Lazy;

/**
 * An app in the drawer's lists. An app that is no longer installed (kept in a list the user made)
 * has installed false; an installed app has an app-info page. Its user is the profile it is
 * installed in.
 */
public final class AppItem extends ListItem {
    public final ComponentName componentName;
    public final boolean installed;
    public final long flags;
    public final boolean systemApp;
    public final Lazy usageStatsIntent;
    public final PackageKey packageKey;
    public final UserHandle user;

    public AppItem(ComponentName componentName, String label, boolean installed, long flags, boolean systemApp, Lazy usageStatsIntent, UserHandle user) {
        super(label);
        this.componentName = componentName;
        this.installed = installed;
        this.flags = flags;
        this.systemApp = systemApp;
        this.usageStatsIntent = usageStatsIntent;
        this.packageKey = new PackageKey(componentName.getPackageName());
        this.user = user;
    }

    /** The same app in the same profile, however often it is loaded again. */
    @Override
    public boolean equals(Object other) {
        return other instanceof AppItem && componentName.equals(((AppItem) other).componentName) && Objects.equals(user, ((AppItem) other).user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }

    @Override
    public boolean isInstalled() {
        return installed;
    }

    @Override
    public boolean hasAppInfo() {
        return true;
    }
}
