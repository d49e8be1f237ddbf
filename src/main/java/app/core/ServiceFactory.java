/*
 * Builds an AppSettingsStore from seven dependencies resolved from a BindingScope, including the
 * Android Context and SharedPreferences. Each dependency is looked up by its class key and cast to
 * the constructor's parameter type. invoke is reached through the shared INSTANCE and takes a
 * BindingScope receiver and a BindingRequest.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class ServiceFactory extends BindingFunction implements BindingFunctionSpec {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public final Object invoke(Object receiver, Object request) {
        BindingScope $this$single = (BindingScope) receiver;
        BindingRequest it = (BindingRequest) request;
        
        // Arguments are resolved left to right, so NetworkClient is looked up first and WorkScope
        // last.
        return new AppSettingsStore(
            (NetworkClient) $this$single.resolve(null, ClassKeyUtil.keyOf(NetworkClient.class), null),
            (Context) $this$single.resolve(null, ClassKeyUtil.keyOf(Context.class), null),
            (SharedPreferences) $this$single.resolve(null, ClassKeyUtil.keyOf(SharedPreferences.class), null),
            (UserSession) $this$single.resolve(null, ClassKeyUtil.keyOf(UserSession.class), null),
            (DeviceInfo) $this$single.resolve(null, ClassKeyUtil.keyOf(DeviceInfo.class), null),
            (AnalyticsTracker) $this$single.resolve(null, ClassKeyUtil.keyOf(AnalyticsTracker.class), null),
            (WorkScope) $this$single.resolve(null, ClassKeyUtil.keyOf(WorkScope.class), null)
        );
    }

    public ServiceFactory() {
        super(2);
    }
}
