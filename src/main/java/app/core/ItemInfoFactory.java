package app.core;

import android.content.pm.LauncherActivityInfo;

public abstract class ItemInfoFactory {
    /**
     * An app item (type 0) of the activity; its user id is the user's serial number.
     */
    public static ItemInfo fromLauncherActivityInfo(LauncherActivityInfo info, UserContext users) {
        return new ItemInfo(0, info.getComponentName().getPackageName(), info.getComponentName().getClassName(),
                info.getUser(), users.getSerialNumberForUser(info.getUser()));
    }
}
