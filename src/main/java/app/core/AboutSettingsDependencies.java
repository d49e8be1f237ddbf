package app.core;

/**
 * What AboutSettingsPage is built with: the environment and the services of its entries.
 */
public final class AboutSettingsDependencies {
    public final SettingsEnvironment environment;
    public final Object navigator;
    public final Object appInfo;

    public AboutSettingsDependencies(
            SettingsEnvironment environment,
            Object navigator,
            Object appInfo) {
        this.environment = environment;
        this.navigator = navigator;
        this.appInfo = appInfo;
    }
}
