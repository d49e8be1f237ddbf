package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayDeque;

/**
 * The app's component: the binding container, the settings bindings, the event queue, and the
 * cached settings. The component is its own store and cache. The queue hands each option click on
 * to the app launcher that performs it.
 */
public final class AppComponent implements CacheStore, EventQueue {
    public static final int RECENT_EVENTS = 32;
    public final BindingScope scope;
    public final SharedPreferences preferences;
    public final kotlinx.coroutines.CoroutineScope appScope = Builders.mainScope();
    public final ArrayDeque<Object> recentEvents = new ArrayDeque<>();
    public boolean blackTheme;

    public AppComponent(Application application, BindingScope scope) {
        this.scope = scope;
        this.preferences = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        load();
        RemoteConfig remoteConfig = new LocalRemoteConfig(
                application.getSharedPreferences("remote_config", Context.MODE_PRIVATE));
        // The shown mark is kept apart from the settings, so that resetting them keeps it.
        RatePromptTracker tracker = new RatePromptTracker(
                application.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE), remoteConfig, appScope);
        scope.instance(null, ClassKeyUtil.keyOf(RemoteConfig.class), remoteConfig)
                .instance(null, ClassKeyUtil.keyOf(EventQueue.class), this)
                .instance(null, ClassKeyUtil.keyOf(CacheStore.class), this)
                .instance(null, ClassKeyUtil.keyOf(AppRatingTracker.class), tracker)
                .instance(null, ClassKeyUtil.keyOf(RatePromptTracker.class), tracker);
    }

    /**
     * Reloads the cached settings; true when they changed.
     */
    public boolean load() {
        boolean black = preferences.getBoolean(ThemeDialog.KEY, false);
        boolean changed = black != blackTheme;
        blackTheme = black;
        return changed;
    }

    @Override
    public void post(Object event) {
        Log.d("EventQueue", String.valueOf(event));
        if (recentEvents.size() == RECENT_EVENTS) {
            recentEvents.removeFirst();
        }
        recentEvents.addLast(event);
        if (event instanceof ClickAction) {
            ((AppLauncher) AppBindings.get(scope, AppLauncher.class)).perform((ClickAction) event);
        }
    }
}
