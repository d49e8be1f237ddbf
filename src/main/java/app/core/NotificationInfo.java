/*
 * Reads a posted notification into final fields once, at construction: the package-and-user key,
 * the channel details and flags such as clickable, clearable and group summary all stay as they
 * were at that moment. The key, group and bubble queries instead read the held notification on
 * each call.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.service.notification.StatusBarNotification;

/**
 * A posted notification as SaveNotificationAction reads it.
 */
public final class NotificationInfo {
    public final StatusBarNotification statusBarNotification;
    public final Notification notification;
    public final Integer userId;
    public final PackageUserKey packageUser;
    public final NotificationDetails details;
    public final boolean ongoing;
    public final boolean isClickable;
    public final boolean isClearable;
    public final boolean isGroupSummary;
    public final String sortKey;
    public final String categoryName;

    /**
     * sbn must not be null; channel may be null.
     */
    public NotificationInfo(StatusBarNotification sbn, NotificationChannel channel, Integer userId) {
        this.statusBarNotification = sbn;
        this.notification = sbn.getNotification();
        this.userId = userId;
        this.packageUser = new PackageUserKey(sbn.getPackageName(), sbn.getUser());
        this.details = new NotificationDetails(sbn, channel);
        this.ongoing = sbn.isOngoing();
        this.isClickable = notification.contentIntent != null;
        this.isClearable = sbn.isClearable();
        // Tests only the FLAG_GROUP_SUMMARY bit (0x200): flags 0x210 give true, flags 0x010 give
        // false.
        this.isGroupSummary = (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
        this.sortKey = notification.getSortKey();
        this.categoryName = notification.category;
    }

    public String getKey() {
        return statusBarNotification.getKey();
    }

    /** The group the app set; null when the notification is not grouped. */
    public String getGroupKey() {
        return notification.getGroup();
    }

    public boolean isBubble() {
        // False whenever bubbles are flagged as unsupported, even when the app attached bubble
        // metadata.
        return PlatformFlags.bubblesSupported && notification.getBubbleMetadata() != null;
    }
}
