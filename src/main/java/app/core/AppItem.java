package app.core;

import android.content.ComponentName;

import kotlin.Lazy;

/**
 * An app in the drawer's lists. An app that is no longer installed (kept in a list the user made)
 * has installed false; an installed app has an app-info page.
 */
public final class AppItem extends ListItem {
    public final ComponentName componentName;
    public final boolean installed;
    public final long flags;
    public final boolean systemApp;
    public final Lazy usageStatsIntent;
    public final PackageKey packageKey;

    public AppItem(ComponentName componentName, String label, boolean installed, long flags, boolean systemApp, Lazy usageStatsIntent) {
        super(label);
        this.componentName = componentName;
        this.installed = installed;
        this.flags = flags;
        this.systemApp = systemApp;
        this.usageStatsIntent = usageStatsIntent;
        this.packageKey = new PackageKey(componentName.getPackageName());
    }

    /** The same app, however often it is loaded again. */
    @Override
    public boolean equals(Object other) {
        return other instanceof AppItem && componentName.equals(((AppItem) other).componentName);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode();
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
