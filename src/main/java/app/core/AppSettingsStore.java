/*
 * Keeps each of its seven constructor arguments in a final field of the same type. It reads and
 * calls none of them, so a null argument stays null until some caller uses that field.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class AppSettingsStore {
    public final NetworkClient networkClient;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final UserSession userSession;
    public final DeviceInfo deviceInfo;
    public final AnalyticsTracker analyticsTracker;
    public final WorkScope workScope;

    /**
     * Arguments are copied in order, with no validation.
     */
    public AppSettingsStore(NetworkClient networkClient, Context context, SharedPreferences sharedPreferences, UserSession userSession, DeviceInfo deviceInfo, AnalyticsTracker analyticsTracker, WorkScope workScope) {
        this.networkClient = networkClient;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.userSession = userSession;
        this.deviceInfo = deviceInfo;
        this.analyticsTracker = analyticsTracker;
        this.workScope = workScope;
    }
}
