/*
 * Gathers the settings, theme and launcher repositories, the feature flags and the shared
 * preferences into one object that can be passed as a single dependency. The constructor only
 * stores each argument in a final field.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class PreferenceStore {
    public final SettingsRepository settingsRepository;
    public final ThemeRepository themeRepository;
    public final LauncherRepository launcherRepository;
    public final FeatureFlags featureFlags;
    public final SharedPreferences sharedPreferences;

    /**
     * No argument is null-checked, so a null is stored and surfaces only where that field is read.
     */
    public PreferenceStore(SettingsRepository settingsRepository, ThemeRepository themeRepository, LauncherRepository launcherRepository, FeatureFlags featureFlags, SharedPreferences sharedPreferences) {
        this.settingsRepository = settingsRepository;
        this.themeRepository = themeRepository;
        this.launcherRepository = launcherRepository;
        this.featureFlags = featureFlags;
        this.sharedPreferences = sharedPreferences;
    }
}
