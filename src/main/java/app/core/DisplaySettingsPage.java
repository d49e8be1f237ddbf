/*
 * Builds the display section of the settings list. The section key goes to the superclass, and the
 * title comes from a string resource. build emits five clickable entries, each with a click
 * handler numbered 1 to 5 in list order.
 */
package app.core;

import dralalio.launcher.R;

/**
 * The display section: wallpaper picker and collection, wallpaper options, dark text and theme.
 */
public final class DisplaySettingsPage extends SettingsPage {
    public DisplaySettingsPage(SettingsEnvironment environment, Object layoutSettings,
                               Object appRepository, Object settingsStore, Object fontSettings,
                               Object colorSettings, Object themeController,
                               Object permissionHelper, Object dockSettings,
                               Object statusBarSettings, Object iconShapeSettings,
                               Object animationSettings) {
        // KEY_SECTION_DISPLAY identifies this section to SettingsPage.
        super(environment, "KEY_SECTION_DISPLAY");
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.pref_category_display);
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        // Order here is display order. Each handler's number tells SettingsClickHandler which
        // entry was tapped, so reordering or renumbering must keep each number paired with its
        // key.
        return buildSection(outputBuilder,
                entry("KEY_WALLPAPER", R.string.pref_wallpapers, new SettingsClickHandler(this, 1)),
                entry("KEY_WALLPAPER_COLLECTION", R.string.pref_wallpaper_collection, new SettingsClickHandler(this, 2)),
                entry("KEY_WALLPAPER_OPTIONS_ENABLE", R.string.pref_wallpaper_options_enable, new SettingsClickHandler(this, 3)),
                entry("KEY_DARK_TEXT", R.string.pref_dark_text, new SettingsClickHandler(this, 4)),
                entry("KEY_THEME", R.string.pref_theme, new SettingsClickHandler(this, 5)));
    }
}
