/*
 * Defines the settings page for the about section. Its title comes from a string resource, and it
 * builds one section that holds a single app-name entry.
 */
package app.core;

import dralalio.launcher.R;

/**
 * The about section: the app's name.
 */
public final class AboutSettingsPage extends SettingsPage {
    public AboutSettingsPage(SettingsEnvironment environment, Object navigator, Object appInfo) {
        super(environment, "KEY_SECTION_ABOUT");
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.pref_category_about);
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        return buildSection(outputBuilder, entry("KEY_APP_NAME", R.string.app_name, null));
    }
}
