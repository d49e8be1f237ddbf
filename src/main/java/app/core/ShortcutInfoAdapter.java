/*
 * Presents a platform ShortcutInfo as a ShortcutItem, answering most queries by passing the
 * wrapped shortcutInfo to ShortcutInfoUtil or ShortcutInfoHelper. The other two fields are used
 * only where the shortcut alone is not enough: shortcutHost supplies the LauncherApps for icon
 * loading, and userManager turns the shortcut's user handle into a serial number. All three fields
 * are set once in the constructor and never change.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.shortcut.NougatShortcutOpException;

import java.util.Set;

public final class ShortcutInfoAdapter implements ShortcutItem {
    public final UserManagerHost userManager;
    public final ShortcutInfo shortcutInfo;
    public final ShortcutHost shortcutHost;

    public ShortcutInfoAdapter(UserManagerHost userManager, ShortcutHost shortcutHost, ShortcutInfo shortcutInfo) {
        this.userManager = userManager;
        this.shortcutHost = shortcutHost;
        this.shortcutInfo = shortcutInfo;
    }

    @Override
    public final Set getCategories() {
        Set categories = ShortcutInfoUtil.getCategories(shortcutInfo);
        // A null category set becomes EmptySetHolder.INSTANCE, so callers never get null from this
        // method.
        return categories == null ? EmptySetHolder.INSTANCE : categories;
    }

    @Override
    public final Drawable getIcon(int density) {
        try {
            // The cast sits outside the inner try, so a host that is not a LauncherShortcutHost
            // throws ClassCastException to the caller instead of yielding null.
            LauncherShortcutHost host = (LauncherShortcutHost) shortcutHost;
            try {
                return ShortcutInfoHelper.getShortcutIconDrawable(host.launcherApps, shortcutInfo, density);
            } catch (Exception e) {
                // Any failure while loading the icon is reported as a shortcut operation error
                throw new NougatShortcutOpException(1, null, e);
            }
        } catch (NougatShortcutOpException e) {
            // Load failures end here as a null icon, so callers must handle a missing drawable.
            return null;
        }
    }

    @Override
    public final Intent[] getIntents() {
        return new Intent[0];
    }

    @Override
    public final String getId() {
        // Passes the adapter itself rather than shortcutInfo, leaving ShortcutKeyUtil to derive
        // the id from the item.
        return ShortcutKeyUtil.getShortcutId(this);
    }

    @Override
    public final boolean isPinned() {
        return ShortcutInfoUtil.isPinned(shortcutInfo);
    }

    @Override
    public final boolean isDynamic() {
        return ShortcutInfoHelper.isDynamic(shortcutInfo);
    }

    @Override
    public final boolean isDeclaredInManifest() {
        return ShortcutInfoHelper.isDeclaredInManifest(shortcutInfo);
    }

    @Override
    public final String getPackageName() {
        return ShortcutInfoHelper.getPackageName(shortcutInfo);
    }

    @Override
    public final String getActivityName() {
        return ShortcutInfoHelper.getClassName(shortcutInfo);
    }

    @Override
    public final CharSequence getShortLabel() {
        return ShortcutInfoHelper.getShortLabel(shortcutInfo);
    }

    @Override
    public final CharSequence getLongLabel() {
        return ShortcutInfoUtil.getLongLabel(shortcutInfo);
    }

    @Override
    public final CharSequence getDisabledMessage() {
        return ShortcutInfoHelper.getDisabledMessage(shortcutInfo);
    }

    @Override
    public final boolean isEnabled() {
        return ShortcutInfoHelper.isEnabled(shortcutInfo);
    }

    @Override
    public final long getLastChanged() {
        return ShortcutInfoUtil.getLastChangedTimestamp(shortcutInfo);
    }

    @Override
    public final int getRank() {
        return ShortcutInfoHelper.getRank(shortcutInfo);
    }

    @Override
    public final long getUserId() {
        UserHandle userHandle = ShortcutInfoHelper.getUser(shortcutInfo);
        // The result is the serial number UserContext gives for the shortcut's UserHandle, not the
        // handle itself; userManager must be a UserContext or the cast throws.
        return ((UserContext) userManager).getSerialNumberForUser(userHandle);
    }

    @Override
    public final ComponentName getActivity() {
        return ShortcutInfoUtil.getActivity(shortcutInfo);
    }
}
