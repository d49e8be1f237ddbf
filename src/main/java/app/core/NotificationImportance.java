package app.core;

/**
 * The importance the user gave this app's notifications, saved with each notification record.
 */
public final class NotificationImportance implements ShortcutComponentD {
    public final int importance;

    public NotificationImportance(int importance) {
        this.importance = importance;
    }
}
