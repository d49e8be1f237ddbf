package app.core;

/**
 * The launcher's layout settings.
 */
public final class LauncherSettings {
    public final int iconRows;

    public LauncherSettings(int iconRows) {
        this.iconRows = iconRows;
    }
}
