package app.core;

/**
 * What a page's controller is built from: the page, the screen it is shown as, the listener that
 * navigates, and the data the page builds its items with.
 */
public final class ScreenNode {
    public final SettingsPage page;
    public final SettingsScreen screen;
    public final SettingsScreenListener listener;
    public final SettingsDataProvider provider;

    public ScreenNode(SettingsPage page, SettingsScreen screen, SettingsScreenListener listener,
                      SettingsDataProvider provider) {
        this.page = page;
        this.screen = screen;
        this.listener = listener;
        this.provider = provider;
    }
}
