package app.core;

import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/**
 * The user profiles, with the own user and a lookup by serial number.
 */
public final class UserProviderImpl extends UserContext {
    public final UserHandle myUserHandle = Process.myUserHandle();

    public UserProviderImpl(UserManager userManager) {
        super(userManager);
    }

    public final UserHandle getUserHandle(long serialNumber) {
        return userManager.getUserForSerialNumber(serialNumber);
    }
}
