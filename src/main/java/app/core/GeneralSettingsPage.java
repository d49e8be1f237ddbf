/*
 * Builds a four-row settings section: two switches whose checked state is read when the list is
 * built, and two link rows, each wired to a SettingsClickHandler by a code.
 */
package app.core;

import dralalio.launcher.R;

/**
 * The general section: the wallpaper option and dispatcher switches, the hidden apps and the
 * launcher reset.
 * Its entries act through the environment; the other services are their own screens'.
 */
public final class GeneralSettingsPage extends SettingsPage {
    public GeneralSettingsPage(SettingsEnvironment environment, Object gestureSettings,
                               Object iconRepository, Object wallpaperController,
                               Object settingsStore, Object notificationSettings,
                               Object appRepository, Object themeController,
                               Object searchSettings, Object widgetSettings,
                               Object permissionHelper, Object backupManager,
                               Object defaultLauncherHelper, Object hapticsSettings) {
        super(environment, "KEY_SECTION_GENERAL");
    }

    @Override
    public String getTitle() {
        // The title resource is resolved on each call rather than cached.
        return context.getString(R.string.pref_category_general);
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        SettingsLinkItem wallpaperOption = entry("KEY_WALLPAPER_OPTIONS", R.string.pref_wallpaper_options, null);
        // Code 0 handles the wallpaper switch; checked is a snapshot taken now, so a later change
        // shows only when the list is built again.
        wallpaperOption.toggle = new SettingsClickHandler(this, 0);
        wallpaperOption.checked = wallpaperOptions.getState().enabled;
        SettingsLinkItem haptics = entry("KEY_HAPTICS", R.string.pref_haptics, null);
        haptics.toggle = new SettingsClickHandler(this, 1);
        // The haptics switch likewise shows the value read at build time and is handled by code 1.
        haptics.checked = dispatcher.enabled;
        // Rows appear in argument order: wallpaper, haptics, hide apps, reset; the hide-apps
        // handler uses the constructor that takes the code first.
        return buildSection(outputBuilder, wallpaperOption, haptics,
                entry("KEY_HIDE_APPS", R.string.hide_apps_title, new SettingsClickHandler(3, this)),
                entry("KEY_RESET", R.string.pref_reset_launcher, new SettingsClickHandler(this, 6)));
    }
}
