/*
 * Builds a CustomIconService by looking up its seven dependencies in the BindingScope passed as
 * the first argument and ignores the second argument. Each lookup passes null for the other two
 * arguments.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class CustomIconServiceFactory extends BindingFunction implements BindingFunctionSpec {
    /**
     * Shared instance; the factory holds no state, so one object serves every call.
     */
    public static final CustomIconServiceFactory INSTANCE = new CustomIconServiceFactory();

    @Override
    public final Object invoke(final Object object, final Object object2) {
        final BindingScope bindingScope = (BindingScope) object;
        // The constructor arguments must stay in this order: scope, context, preferences, network
        // client, shortcut component, analytics, config reader.
        return new CustomIconService(
                (CoroutineScope) bindingScope.get(null, ClassKeyUtil.keyOf(CoroutineScope.class), null),
                (Context) bindingScope.get(null, ClassKeyUtil.keyOf(Context.class), null),
                (SharedPreferences) bindingScope.get(null, ClassKeyUtil.keyOf(SharedPreferences.class), null),
                (NetworkClient) bindingScope.get(null, ClassKeyUtil.keyOf(NetworkClient.class), null),
                (ShortcutComponentC) bindingScope.get(null, ClassKeyUtil.keyOf(ShortcutComponentC.class), null),
                (AnalyticsTracker) bindingScope.get(null, ClassKeyUtil.keyOf(AnalyticsTracker.class), null),
                (ConfigReader) bindingScope.get(null, ClassKeyUtil.keyOf(ConfigReader.class), null));
    }

    public CustomIconServiceFactory() {
        super(2);
    }
}
