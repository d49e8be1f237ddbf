package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class CustomIconService {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final NetworkClient networkClient;
    public final ShortcutComponentC shortcutComponentC;
    public final AnalyticsTracker analyticsTracker;
    public final ConfigReader configReader;

    public CustomIconService(CoroutineScope coroutineScope, Context context, SharedPreferences sharedPreferences, NetworkClient networkClient, ShortcutComponentC shortcutComponentC, AnalyticsTracker analyticsTracker, ConfigReader configReader) {
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.networkClient = networkClient;
        this.shortcutComponentC = shortcutComponentC;
        this.analyticsTracker = analyticsTracker;
        this.configReader = configReader;
    }
}
