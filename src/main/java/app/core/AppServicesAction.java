/*
 * Builds an AppServices object from a BindingScope: invoke resolves each dependency by its class
 * key, in the order the AppServices constructor takes them, and returns a new instance on every
 * call.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class AppServicesAction extends BindingFunction implements BindingFunctionSpec {
    /**
     * With no instance fields, one shared object can serve every binding.
     */
    public static final AppServicesAction instance = new AppServicesAction();

    public AppServicesAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object bindingRequest) {
        BindingScope receiver = (BindingScope) scope;
        Key configKey = ClassKeyUtil.keyOf(AppConfig.class);
        // Only the config map of AppConfig is passed on, not the AppConfig itself.
        AppConfig appConfig = (AppConfig) receiver.resolve(null, configKey, null);
        Map<String, ?> config = appConfig.config;
        // Each resolved value is cast to its expected type, so a binding of another type fails
        // here with ClassCastException.
        CoroutineScope coroutineScope = (CoroutineScope) receiver.resolve(null, ClassKeyUtil.keyOf(CoroutineScope.class), null);
        UserSession userSession = (UserSession) receiver.resolve(null, ClassKeyUtil.keyOf(UserSession.class), null);
        Context context = (Context) receiver.resolve(null, ClassKeyUtil.keyOf(Context.class), null);
        SharedPreferences prefs = (SharedPreferences) receiver.resolve(null, ClassKeyUtil.keyOf(SharedPreferences.class), null);
        Settings settings = (Settings) receiver.resolve(null, ClassKeyUtil.keyOf(Settings.class), null);
        Logger logger = (Logger) receiver.resolve(null, ClassKeyUtil.keyOf(Logger.class), null);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) receiver.resolve(null, ClassKeyUtil.keyOf(AnalyticsTracker.class), null);

        return new AppServices(config, coroutineScope, userSession, context, prefs, settings, logger, analyticsTracker);
    }
}
