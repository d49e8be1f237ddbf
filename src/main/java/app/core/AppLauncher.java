package app.core;

import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.net.Uri;
import android.view.View;

/**
 * Performs the option clicks the event queue hands on, for the app of the clicked tile (its tag):
 * app info, uninstall, install, hide and unhide, favourites and usage stats. An option that would
 * open an editor the launcher doesn't have does nothing. A changed store is shown at once.
 */
public final class AppLauncher {
    public final InstalledApps apps;

    public AppLauncher(InstalledApps apps) {
        this.apps = apps;
    }

    public void perform(ClickAction action) {
        View view = action.event.view;
        LauncherActivityInfo app = (LauncherActivityInfo) view.getTag();
        AppItem item = apps.configReader.findItem(apps.itemId(app), false);
        String packageName = item.componentName.getPackageName();
        PackageStateImpl state = apps.packageState;
        switch (AppOption.values()[action.event.type]) {
            case APP_INFO:
                apps.launcherApps.startAppDetailsActivity(item.componentName, app.getUser(), null, null);
                return;
            case UNINSTALL:
                ShortcutUtils.startIntent(null, new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)).putExtra(Intent.EXTRA_USER, app.getUser()), view);
                return;
            case INSTALL:
                ShortcutUtils.startIntent(null, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), view);
                return;
            case USAGE_STATS:
                ShortcutUtils.startIntent(null, (Intent) item.usageStatsIntent.getValue(), view);
                return;
            case BLACKLIST_ADD:
            case BLACKLIST_ADD_ADVANCED:
                state.blacklist.add(item);
                break;
            case BLACKLIST_REMOVE:
                state.blacklist.remove(item);
                break;
            case FAVORITES_ADD_FROM_BLACKLIST:
                state.blacklist.remove(item);
                state.favorites.add(item);
                break;
            case FAVORITES_ADD:
                state.favorites.add(item);
                break;
            default:
                return;
        }
        apps.owner.notifyChanged();
    }
}
