/*
 * A plain holder of constructor arguments. Every field is final and set once, and its parameter
 * list matches DisplaySettingsPage's constructor in order and names.
 */
package app.core;

/**
 * What DisplaySettingsPage is built with: the environment and the services of its entries.
 */
public final class DisplaySettingsDependencies {
    /**
     * The settings environment is the only typed field; the eleven services after it are held as
     * plain Object.
     */
    public final SettingsEnvironment environment;
    public final Object layoutSettings;
    public final Object appRepository;
    public final Object settingsStore;
    public final Object fontSettings;
    public final Object colorSettings;
    public final Object themeController;
    public final Object permissionHelper;
    public final Object dockSettings;
    public final Object statusBarSettings;
    public final Object iconShapeSettings;
    public final Object animationSettings;

    /**
     * No argument is checked; a null is stored as given. Argument order must stay aligned with
     * DisplaySettingsPage's parameters.
     */
    public DisplaySettingsDependencies(
            SettingsEnvironment environment,
            Object layoutSettings,
            Object appRepository,
            Object settingsStore,
            Object fontSettings,
            Object colorSettings,
            Object themeController,
            Object permissionHelper,
            Object dockSettings,
            Object statusBarSettings,
            Object iconShapeSettings,
            Object animationSettings) {
        this.environment = environment;
        this.layoutSettings = layoutSettings;
        this.appRepository = appRepository;
        this.settingsStore = settingsStore;
        this.fontSettings = fontSettings;
        this.colorSettings = colorSettings;
        this.themeController = themeController;
        this.permissionHelper = permissionHelper;
        this.dockSettings = dockSettings;
        this.statusBarSettings = statusBarSettings;
        this.iconShapeSettings = iconShapeSettings;
        this.animationSettings = animationSettings;
    }
}
