package app.core;

/**
 * Hands the screens a page opens to the listener that shows them.
 */
public final class ScreenCallback {
    public final SettingsScreenListener listener;

    public ScreenCallback(SettingsScreenListener listener) {
        this.listener = listener;
    }
}
