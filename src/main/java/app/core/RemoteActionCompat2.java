package app.core;

import android.app.RemoteAction;

public abstract class RemoteActionCompat2 {
    public RemoteActionCompat2() {
    }

    /**
     * The enabled state is stored in the should-show-icon property, both for reading and for
     * writing.
     */
    public static boolean isEnabled(RemoteAction remoteAction) {
        return TextApiHelper.shouldShowIcon(remoteAction);
    }

    public static void setEnabled(RemoteAction remoteAction, boolean enabled) {
        TextApiHelper.setShouldShowIcon(remoteAction, enabled);
    }
}
