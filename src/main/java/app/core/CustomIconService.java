package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Built by its binding function from the app container; runs the custom-icon upload worker on its
 * coroutine scope.
 */
public final class CustomIconService {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final NetworkClient networkClient;
    public final ShortcutComponentC shortcutComponentC;
    public final AnalyticsTracker analyticsTracker;
    public final ConfigReader configReader;
    public Job job;

    public CustomIconService(CoroutineScope coroutineScope, Context context, SharedPreferences sharedPreferences, NetworkClient networkClient, ShortcutComponentC shortcutComponentC, AnalyticsTracker analyticsTracker, ConfigReader configReader) {
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.networkClient = networkClient;
        this.shortcutComponentC = shortcutComponentC;
        this.analyticsTracker = analyticsTracker;
        this.configReader = configReader;
    }

    /** Starts the worker, its dependencies taken from scope, on the IO dispatcher. */
    public Job upload(BindingScope scope) {
        return job = Utils.launch(coroutineScope, Dispatchers.getIO(), new CustomIconUploadRunner(new CustomIconUploadWorker(context, scope), null), 2);
    }
}
