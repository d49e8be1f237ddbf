/*
 * Stores six shared dependencies once and hands them to every EntryRecord it builds, so callers
 * pass only the per-entry values.
 */
package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;

/**
* Creates [EntryRecord] with shared dependencies.
*/
public final class EntryFactory {
    /**
     * Each field is set once in the constructor with no null checks, so a null argument stays
     * null.
     */
    public final ApiClient api;
    public final CacheStore2 cache;
    public final LogWriter manager;
    public final ConfigReader config;
    public final SharedPreferences preferences;
    public final IconSource listener;

    /**
     * The parameter order differs from the field order, with listener third here, so callers must
     * follow this signature.
     */
    public EntryFactory(ApiClient api, CacheStore2 cache,
            IconSource listener, LogWriter manager,
            ConfigReader config, SharedPreferences preferences) {
        this.api = api;
        this.cache = cache;
        this.listener = listener;
        this.manager = manager;
        this.config = config;
        this.preferences = preferences;
    }

    /**
* Creates a new entry from the given values and the shared dependencies.
    */
    public EntryRecord create(
            int appWidgetId,
            String apiUrl,
            int refreshSeconds,
            String title,
            ComponentName atmComponent,
            Callback artifactValueNode) {
        // Every record from one factory shares these same dependency instances, and the six
        // per-entry arguments pass through unchanged.
        return new EntryRecord(
                appWidgetId, apiUrl, refreshSeconds, title, atmComponent, artifactValueNode,
                api, cache, listener, manager, config, preferences
        );
    }
}
