package app.core;

import android.content.pm.LauncherActivityInfo;

public abstract class ItemInfoFactory {
    /**
     * An app item (type 0) of the activity; a user handle hashes to its id.
     */
    public static ItemInfo fromLauncherActivityInfo(LauncherActivityInfo info) {
        return new ItemInfo(0, info.getComponentName().getPackageName(), info.getComponentName().getClassName(),
                info.getUser(), info.getUser().hashCode());
    }
}
