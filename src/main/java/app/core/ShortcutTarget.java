package app.core;

/**
 * What the shortcut intent is for: the app that creates launcher shortcuts.
 */
public final class ShortcutTarget {
    public static final ShortcutTarget Companion = new ShortcutTarget();
}
