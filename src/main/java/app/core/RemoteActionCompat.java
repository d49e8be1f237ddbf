/*
 * Static forwarders that read and set the enabled state of an android.app.RemoteAction by calling
 * the platform methods directly.
 */
package app.core;

import android.app.RemoteAction;

public abstract class RemoteActionCompat {
    public RemoteActionCompat() {
    }

    public static boolean isEnabled(RemoteAction remoteAction) {
        return remoteAction.isEnabled();
    }

    public static void setEnabled(RemoteAction remoteAction, boolean enabled) {
        remoteAction.setEnabled(enabled);
    }
}
