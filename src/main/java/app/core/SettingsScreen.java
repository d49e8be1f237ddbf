package app.core;

/**
 * A screen to show: the ScreenFactory that builds its controller, its ScreenHandle (the page),
 * and in settings the screen that back returns to (null at the top level).
 */
public final class SettingsScreen {
    public final Object factory;
    public final Object handle;
    public final Object settings;

    public SettingsScreen(Object factory, Object handle) {
        this(factory, handle, null);
    }

    public SettingsScreen(Object factory, Object handle, Object settings) {
        this.factory = factory;
        this.handle = handle;
        this.settings = settings;
    }
}
