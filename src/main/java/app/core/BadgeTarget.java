package app.core;

import android.os.UserHandle;

/**
 * The package and user whose icon badges an item.
 */
public final class BadgeTarget {
    public final String packageName;
    public final UserHandle user;

    public BadgeTarget(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }
}
