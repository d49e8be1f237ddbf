package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

/**
 * What a notification's channel and tag say about it. Without a channel (no ranking was handed
 * in) it has no label and is neither silent nor locked.
 */
public final class NotificationDetails {
    public final String channelId;
    public final String tag;
    public final CharSequence label;
    public final int priority;
    public final boolean isDismissible;
    public final boolean isSilent;
    public final boolean isLocked;

    public NotificationDetails(StatusBarNotification sbn, NotificationChannel channel) {
        final Notification notification = sbn.getNotification();
        this.channelId = notification.getChannelId();
        this.tag = sbn.getTag();
        this.label = channel != null ? channel.getName() : null;
        this.priority = notification.priority;
        this.isDismissible = !sbn.isOngoing();
        this.isSilent = channel != null && channel.getImportance() < NotificationManager.IMPORTANCE_DEFAULT;
        this.isLocked = channel != null && channel.getLockscreenVisibility() == Notification.VISIBILITY_SECRET;
    }
}
