/*
 * Carries the environment and thirteen service references as one value, in the same order as
 * GeneralSettingsPage's constructor parameters, so that the page can be built from it.
 */
package app.core;

/**
 * What GeneralSettingsPage is built with: the environment and the services of its entries.
 */
public final class GeneralSettingsDependencies {
    /**
     * The only typed member; the other thirteen are plain Object, so the compiler cannot tell them
     * apart.
     */
    public final SettingsEnvironment environment;
    /**
     * Each Object field is stored without a cast; its real type matters only to whoever reads and
     * casts it.
     */
    public final Object gestureSettings;
    public final Object iconRepository;
    public final Object wallpaperController;
    public final Object settingsStore;
    public final Object notificationSettings;
    public final Object appRepository;
    public final Object themeController;
    public final Object searchSettings;
    public final Object widgetSettings;
    public final Object permissionHelper;
    public final Object backupManager;
    public final Object defaultLauncherHelper;
    public final Object hapticsSettings;

    /**
     * The arguments are positional and mostly Object, so swapping two of them compiles without
     * error; keep their order in step with GeneralSettingsPage's parameters.
     */
    public GeneralSettingsDependencies(
            SettingsEnvironment environment,
            Object gestureSettings,
            Object iconRepository,
            Object wallpaperController,
            Object settingsStore,
            Object notificationSettings,
            Object appRepository,
            Object themeController,
            Object searchSettings,
            Object widgetSettings,
            Object permissionHelper,
            Object backupManager,
            Object defaultLauncherHelper,
            Object hapticsSettings) {
        // All fields are final and assigned exactly once; no argument is checked for null.
        this.environment = environment;
        this.gestureSettings = gestureSettings;
        this.iconRepository = iconRepository;
        this.wallpaperController = wallpaperController;
        this.settingsStore = settingsStore;
        this.notificationSettings = notificationSettings;
        this.appRepository = appRepository;
        this.themeController = themeController;
        this.searchSettings = searchSettings;
        this.widgetSettings = widgetSettings;
        this.permissionHelper = permissionHelper;
        this.backupManager = backupManager;
        this.defaultLauncherHelper = defaultLauncherHelper;
        this.hapticsSettings = hapticsSettings;
    }
}
