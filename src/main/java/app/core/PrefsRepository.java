/*
 * Carries nine dependencies, among them a local data source, shared preferences, a cache store,
 * shortcut components and a log writer. The constructor stores each in a final field.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class PrefsRepository {
    public final LocalDataSource localDataSource;
    public final SharedPreferences sharedPreferences;
    /**
     * This is CacheStore, a different type from the CacheStore2 held by PrefsComponent.
     */
    public final CacheStore cacheStore;
    public final ShortcutHost shortcutHost;
    public final ConfigReader configReader;
    public final ContextComponent contextComponent;
    public final FeatureFlags featureFlags;
    public final ShortcutComponent shortcutComponent;
    public final LogWriter logWriter;

    /**
     * Each parameter type is distinct, so arguments out of order fail to compile; none is
     * null-checked.
     */
    public PrefsRepository(LocalDataSource localDataSource, SharedPreferences sharedPreferences, CacheStore cacheStore, ShortcutHost shortcutHost, ConfigReader configReader, ContextComponent contextComponent, FeatureFlags featureFlags, ShortcutComponent shortcutComponent, LogWriter logWriter) {
        this.localDataSource = localDataSource;
        this.sharedPreferences = sharedPreferences;
        this.cacheStore = cacheStore;
        this.shortcutHost = shortcutHost;
        this.configReader = configReader;
        this.contextComponent = contextComponent;
        this.featureFlags = featureFlags;
        this.shortcutComponent = shortcutComponent;
        this.logWriter = logWriter;
    }
}
