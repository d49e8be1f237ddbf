package app.core;

/**
 * What HelpSettingsPage is built with: the environment and the services of its entries.
 */
public final class HelpSettingsDependencies {
    public final SettingsEnvironment environment;
    public final Object supportLinks;
    public final Object navigator;
    public final Object settingsStore;

    public HelpSettingsDependencies(
            SettingsEnvironment environment,
            Object supportLinks,
            Object navigator,
            Object settingsStore) {
        this.environment = environment;
        this.supportLinks = supportLinks;
        this.navigator = navigator;
        this.settingsStore = settingsStore;
    }
}
