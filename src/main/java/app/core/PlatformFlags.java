package app.core;

import android.os.Build;

/**
 * Platform features that SaveNotificationAction reads only where the running release has them.
 */
public abstract class PlatformFlags {
    /** Notification.FLAG_BUBBLE and bubble metadata exist from API 29. */
    public static final boolean bubblesSupported = Build.VERSION.SDK_INT >= 29;

    /** Notification.getShortcutId exists from API 29. */
    public static final boolean shortcutsSupported = Build.VERSION.SDK_INT >= 29;
}
