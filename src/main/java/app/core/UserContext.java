package app.core;

import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The device's user profiles and their serial numbers, read from the user manager whenever the
 * users are asked for. The personal user is excluded from what is done to the other profiles.
 */
public class UserContext implements UserManagerHost, InstanceScope {
    public final UserManager userManager;
    public final ArrayMap<UserHandle, Long> profiles = new ArrayMap<>();
    public final HashSet<UserHandle> excludedUsers = new HashSet<>();

    public UserContext(UserManager userManager) {
        this.userManager = userManager;
        excludedUsers.add(Process.myUserHandle());
        readProfiles();
    }

    public synchronized void readProfiles() {
        profiles.clear();
        for (UserHandle user : userManager.getUserProfiles()) {
            profiles.put(user, userManager.getSerialNumberForUser(user));
        }
    }

    public synchronized ArrayList<UserHandle> getUsers() {
        readProfiles();
        return new ArrayList<>(profiles.keySet());
    }

    public synchronized long getSerialNumberForUser(UserHandle user) {
        Long serial = profiles.get(user);
        return serial != null ? serial : userManager.getSerialNumberForUser(user);
    }
}
