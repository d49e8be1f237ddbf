/*
 * Tells whether a user profile is in an optional exclusion collection.
 */
package app.core;

import android.os.UserHandle;

import java.util.Collection;

public abstract class Helpers {
    public static boolean isExcludedUser(UserHandle user, Collection excludedUsers) {
        // A null collection excludes no user.
        return excludedUsers != null && excludedUsers.contains(user);
    }
}
