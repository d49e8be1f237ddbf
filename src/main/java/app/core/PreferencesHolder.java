/*
 * Bundles twelve app-wide dependencies into one holder, from the context and shared preferences to
 * the image cache, clock provider, network monitor and resource loader. The constructor assigns
 * each parameter to the field of the same name and does nothing else, so the holder never changes
 * after construction.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class PreferencesHolder {
    /**
     * Whatever context the binding passes is kept for the holder's whole life.
     */
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final PreferenceReader preferenceReader;
    public final EventQueue eventQueue;
    public final LauncherRepository launcherRepository;
    public final ThemeProvider themeProvider;
    public final SettingsStore settingsStore;
    public final FeatureFlags featureFlags;
    public final ImageCache imageCache;
    public final ClockProvider clockProvider;
    public final NetworkMonitor networkMonitor;
    public final ResourceLoader resourceLoader;

    /**
     * Every parameter has a distinct type, so passing two arguments in the wrong order fails to
     * compile rather than filling the wrong field. No argument is null-checked.
     */
    public PreferencesHolder(Context context, SharedPreferences sharedPreferences, PreferenceReader preferenceReader, EventQueue eventQueue, LauncherRepository launcherRepository, ThemeProvider themeProvider, SettingsStore settingsStore, FeatureFlags featureFlags, ImageCache imageCache, ClockProvider clockProvider, NetworkMonitor networkMonitor, ResourceLoader resourceLoader) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferenceReader = preferenceReader;
        this.eventQueue = eventQueue;
        this.launcherRepository = launcherRepository;
        this.themeProvider = themeProvider;
        this.settingsStore = settingsStore;
        this.featureFlags = featureFlags;
        this.imageCache = imageCache;
        this.clockProvider = clockProvider;
        this.networkMonitor = networkMonitor;
        this.resourceLoader = resourceLoader;
    }
}
