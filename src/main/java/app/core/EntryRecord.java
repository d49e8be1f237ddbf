/*
 * An immutable value object. The first five fields describe one widget: id, API address, refresh
 * interval, title and component. The rest are services passed in alongside. Nothing is validated
 * or computed.
 */
package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;

/**
 * One widget entry: its own values and the dependencies its factory shares.
 */
public final class EntryRecord {
    public final int appWidgetId;
    public final String apiUrl;
    /**
     * Refresh interval in seconds; the record does not check that it is positive.
     */
    public final int refreshSeconds;
    public final String title;
    public final ComponentName atmComponent;
    public final Callback artifactValueNode;
    public final ApiClient api;
    public final CacheStore2 cache;
    public final IconSource listener;
    public final LogWriter manager;
    public final ConfigReader config;
    public final SharedPreferences preferences;

    /**
     * Argument order matches field order. Callers must keep it, since several neighbours share a
     * type, such as apiUrl and title, which are both strings.
     */
    public EntryRecord(int appWidgetId, String apiUrl, int refreshSeconds, String title,
            ComponentName atmComponent, Callback artifactValueNode, ApiClient api, CacheStore2 cache,
            IconSource listener, LogWriter manager, ConfigReader config, SharedPreferences preferences) {
        this.appWidgetId = appWidgetId;
        this.apiUrl = apiUrl;
        this.refreshSeconds = refreshSeconds;
        this.title = title;
        this.atmComponent = atmComponent;
        this.artifactValueNode = artifactValueNode;
        this.api = api;
        this.cache = cache;
        this.listener = listener;
        this.manager = manager;
        this.config = config;
        this.preferences = preferences;
    }
}
