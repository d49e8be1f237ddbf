package app.core;

/**
 * Builds the controllers of the settings screens: the root page's handle first, then a
 * controller per screen shown. start() rebuilds the shown screen's items from the current data.
 */
public final class ScreenFactory {
    public final SettingsDataProvider provider;
    public SettingsPage root;
    public ScreenController current;

    public ScreenFactory(SettingsDataProvider provider) {
        this.provider = provider;
    }

    public ScreenHandle createHandle(SettingsHost host, ScreenCallback callback) {
        return new ScreenHandle(root, host, callback);
    }

    public ScreenController create(SettingsHost host, SettingsScreen screen) {
        ScreenHandle handle = (ScreenHandle) screen.handle;
        ScreenController controller = handle.page.createScreen(host,
                new ScreenNode(handle.page, screen, handle.callback.listener, provider));
        this.current = controller;
        return controller;
    }

    public void start() {
        if (current != null) {
            current.refresh();
        }
    }
}
