/*
 * Builds a SettingsHolder from a binding scope by fetching eight dependencies, each looked up by
 * its class key with no qualifier, and passing them in constructor order.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsHolderFactory extends BindingFunction implements BindingFunctionSpec {

    public static final SettingsHolderFactory INSTANCE = new SettingsHolderFactory();
    @Override
    public final Object invoke(Object receiver, Object container) {
        BindingScope $receiver = (BindingScope)receiver;
        BindingRequest it = (BindingRequest)container;
        
        // Argument order must match the SettingsHolder constructor; each cast throws
        // ClassCastException if the scope returns an object of another type.
        return new SettingsHolder (
            (SettingsStore)$receiver.get(null, ClassKeyUtil.keyOf(SettingsStore.class), null),
            (CoroutineScope)$receiver.get(null, ClassKeyUtil.keyOf(CoroutineScope.class), null),
            (SharedPreferences)$receiver.get(null, ClassKeyUtil.keyOf(SharedPreferences.class), null),
            (Context)$receiver.get(null, ClassKeyUtil.keyOf(Context.class), null),
            (AnalyticsTracker)$receiver.get(null, ClassKeyUtil.keyOf(AnalyticsTracker.class), null),
            (UserSession)$receiver.get(null, ClassKeyUtil.keyOf(UserSession.class), null),
            (FeatureToggles)$receiver.get(null, ClassKeyUtil.keyOf(FeatureToggles.class), null),
            (RemoteConfig)$receiver.get(null, ClassKeyUtil.keyOf(RemoteConfig.class), null)
        );
    }

    public SettingsHolderFactory() {
        // Arity two covers the scope and the request, and invoke never reads the request.
        super(2);
    }
}
