package app.core;

/**
 * A screen to show: the ScreenFactory that builds its controller, its ScreenHandle (the page),
 * and in previous the screen that back returns to (null at the top level).
 */
public final class SettingsScreen {
    public final Object factory;
    public final Object handle;
    public final Object previous;

    public SettingsScreen(Object factory, Object handle) {
        this(factory, handle, null);
    }

    public SettingsScreen(Object factory, Object handle, Object previous) {
        this.factory = factory;
        this.handle = handle;
        this.previous = previous;
    }
}
