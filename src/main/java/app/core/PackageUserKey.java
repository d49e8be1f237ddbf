package app.core;

import android.os.UserHandle;

/**
 * The package and user a notification was posted for.
 */
public final class PackageUserKey {
    public final String packageName;
    public final UserHandle userHandle;

    public PackageUserKey(String packageName, UserHandle userHandle) {
        this.packageName = packageName;
        this.userHandle = userHandle;
    }
}
