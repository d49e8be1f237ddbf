/*
 * Bundles the objects every settings page needs into one holder whose constructor stores each
 * argument as given. SettingsViewModel.create builds it and then fills proStateSource last.
 * SettingsPage copies most fields into its own fields when constructed, so the values a page holds
 * are fixed at that moment.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What every settings page works with: the context, the settings store, the scope its jobs run
 * in, and the services its entries act on.
 */
public final class SettingsEnvironment {
    public final Context context;
    public final SharedPreferences preferences;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Not final because create passes null here and then assigns a ProStatePage built over this
     * same environment. A page constructed before that assignment keeps null in its copy.
     */
    public Object proStateSource;
    public final Object analytics;
    public final HapticFeedbackSetting dispatcher;
    public final WallpaperOptions wallpaperOptions;
    public final WallpaperHost host;
    public final Object dialogManager;
    /**
     * create passes the SettingsViewModel here, and SettingsResetCoroutine casts it back to reach
     * its screenFactory.
     */
    public final Object owner;
    public final Object resetHost;
    public final Object resetState;

    public SettingsEnvironment(Context context, SharedPreferences preferences,
                               kotlinx.coroutines.CoroutineScope scope, Object proStateSource,
                               Object analytics, HapticFeedbackSetting dispatcher,
                               WallpaperOptions wallpaperOptions, WallpaperHost host,
                               Object dialogManager, Object owner, Object resetHost,
                               Object resetState) {
        this.context = context;
        this.preferences = preferences;
        this.scope = scope;
        this.proStateSource = proStateSource;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.wallpaperOptions = wallpaperOptions;
        this.host = host;
        this.dialogManager = dialogManager;
        this.owner = owner;
        this.resetHost = resetHost;
        this.resetState = resetState;
    }
}
