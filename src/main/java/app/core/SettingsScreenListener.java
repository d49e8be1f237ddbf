/*
 * A single-method callback that receives a SettingsScreen to show.
 */
package app.core;

public interface SettingsScreenListener {
    void showSettingsScreen(SettingsScreen settingsScreen);
}
