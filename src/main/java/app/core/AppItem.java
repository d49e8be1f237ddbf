package app.core;

import android.content.ComponentName;

import kotlin.Lazy;

/**
 * An app in the drawer's lists.
 */
public final class AppItem implements ListItem {
    public final ComponentName componentName;
    public final long flags;
    public final boolean systemApp;
    public final Lazy usageStatsIntent;

    public AppItem(ComponentName componentName, long flags, boolean systemApp, Lazy usageStatsIntent) {
        this.componentName = componentName;
        this.flags = flags;
        this.systemApp = systemApp;
        this.usageStatsIntent = usageStatsIntent;
    }
}
