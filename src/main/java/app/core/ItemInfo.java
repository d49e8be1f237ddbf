package app.core;

import android.os.UserHandle;

/**
 * A launcher item as the icon cache reads it. Item types 1, 3 and 4 get no activity badge.
 */
public final class ItemInfo {
    public final int itemType;
    public final String packageName;
    public final String className;
    public final UserHandle user;
    public final long userId;

    public ItemInfo(int itemType, String packageName, String className, UserHandle user, long userId) {
        this.itemType = itemType;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.userId = userId;
    }
}
