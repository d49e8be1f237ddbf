/*
 * Builds a BoundService by pulling its nine dependencies from the binding scope, each looked up by
 * its class key. A single shared instance serves as the factory.
 */
package app.core;

import android.content.SharedPreferences;

public final class ServiceBindingFunction extends BindingFunction implements BindingFunctionSpec {
    public static final ServiceBindingFunction instance = new ServiceBindingFunction();

    public ServiceBindingFunction() {
        super(2);
    }

    @Override
    public final Object create(Object scope, Object request) {
        BindingScope bindingScope = (BindingScope) scope;
        BindingRequest bindingRequest = (BindingRequest) request;
        // Each lookup passes null as its first and third arguments and casts the result to the
        // expected type. The order of these arguments must match BoundService's constructor
        // parameters, and a wrong binding fails here with a ClassCastException.
        return new BoundService((AppRepository) bindingScope.get(null, ClassKeyUtil.keyOf(AppRepository.class), null), (UserSession) bindingScope.get(null, ClassKeyUtil.keyOf(UserSession.class), null), (SharedPreferences) bindingScope.get(null, ClassKeyUtil.keyOf(SharedPreferences.class), null), (ShortcutComponentC) bindingScope.get(null, ClassKeyUtil.keyOf(ShortcutComponentC.class), null), (SettingsRepository) bindingScope.get(null, ClassKeyUtil.keyOf(SettingsRepository.class), null), (ContentRepository) bindingScope.get(null, ClassKeyUtil.keyOf(ContentRepository.class), null), (AnalyticsTracker) bindingScope.get(null, ClassKeyUtil.keyOf(AnalyticsTracker.class), null), (SyncCoordinator) bindingScope.get(null, ClassKeyUtil.keyOf(SyncCoordinator.class), null), (ThemeRepository) bindingScope.get(null, ClassKeyUtil.keyOf(ThemeRepository.class), null));
    }
}
