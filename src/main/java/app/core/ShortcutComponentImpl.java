package app.core;

/**
 * The importance the user gave this app's notifications, saved with each notification record.
 */
public final class ShortcutComponentImpl implements ShortcutComponentD {
    public final int importance;

    public ShortcutComponentImpl(int importance) {
        this.importance = importance;
    }
}
