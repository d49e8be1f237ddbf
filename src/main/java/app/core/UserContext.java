package app.core;

import android.os.UserHandle;
import android.os.UserManager;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The device's user profiles and their serial numbers, read from the user manager.
 */
public class UserContext implements UserManagerHost, InstanceScope {
    public final UserManager userManager;
    public final ArrayMap<UserHandle, Long> profiles = new ArrayMap<>();
    public final HashSet<UserHandle> excludedUsers = new HashSet<>();

    public UserContext(UserManager userManager) {
        this.userManager = userManager;
        for (UserHandle user : userManager.getUserProfiles()) {
            profiles.put(user, userManager.getSerialNumberForUser(user));
        }
    }

    public synchronized ArrayList<UserHandle> getUsers() {
        return new ArrayList<>(profiles.keySet());
    }

    public synchronized long getSerialNumberForUser(UserHandle user) {
        Long serial = profiles.get(user);
        return serial != null ? serial : userManager.getSerialNumberForUser(user);
    }
}
