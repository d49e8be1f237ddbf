/*
 * Holds the eight dependencies that SettingsHolderFactory resolves from the binding scope by class
 * key. The constructor stores each reference with no checks, and nothing here reads them again.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class SettingsHolder {
    public final SettingsStore settingsStore;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final Context context;
    public final AnalyticsTracker analyticsTracker;
    public final UserSession userSession;
    public final FeatureToggles featureToggles;
    public final RemoteConfig remoteConfig;

    /**
     * SettingsHolderFactory passes its resolved values in this parameter order, so adding or
     * reordering a parameter needs the same change in its invoke.
     */
    public SettingsHolder(SettingsStore settingsStore, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, Context context, AnalyticsTracker analyticsTracker, UserSession userSession, FeatureToggles featureToggles, RemoteConfig remoteConfig) {
        this.settingsStore = settingsStore;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        this.analyticsTracker = analyticsTracker;
        this.userSession = userSession;
        this.featureToggles = featureToggles;
        this.remoteConfig = remoteConfig;
    }
}
