/*
 * Builds a one-row section under the troubleshooting title; its reset row is wired to
 * SettingsClickHandler code 0 for this page.
 */
package app.core;

import dralalio.launcher.R;

/**
 * The help section: resetting the settings to their defaults.
 */
public final class HelpSettingsPage extends SettingsPage {
    public HelpSettingsPage(SettingsEnvironment environment, Object supportLinks,
                            Object navigator, Object settingsStore) {
        super(environment, "KEY_SECTION_HELP");
    }

    @Override
    public String getTitle() {
        // The title resource is resolved on each call rather than cached.
        return context.getString(R.string.pref_category_troubleshooting);
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        return buildSection(outputBuilder,
                entry("KEY_RESET_SETTINGS", R.string.pref_reset_settings, new SettingsClickHandler(this, 0)));
    }
}
