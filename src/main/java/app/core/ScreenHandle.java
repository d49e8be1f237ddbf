package app.core;

/**
 * The page a screen shows, with the host and callback it was created for.
 */
public final class ScreenHandle {
    public final SettingsPage page;
    public final SettingsHost host;
    public final ScreenCallback callback;

    public ScreenHandle(SettingsPage page, SettingsHost host, ScreenCallback callback) {
        this.page = page;
        this.host = host;
        this.callback = callback;
    }
}
