/*
 * Builds a PrefsRepository from nine dependencies taken from a BindingScope. Each constructor
 * argument comes from one resolve call, keyed by the dependency's class through ClassKeyUtil.keyOf
 * and cast to that type. A single shared INSTANCE is exposed, and invoke expects a BindingScope as
 * receiver and a BindingRequest as request.
 */
package app.core;

import android.content.SharedPreferences;

public final class RepositoryFactory extends BindingFunction implements BindingFunctionSpec {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    @Override
    public final Object invoke(Object receiver, Object request) {
        // The cast throws ClassCastException if invoke is given a receiver that is not a
        // BindingScope, before any dependency is resolved.
        BindingScope $this$single = (BindingScope) receiver;
        BindingRequest it = (BindingRequest) request;
        
        // Java evaluates the arguments left to right, so LocalDataSource is resolved first and
        // LogWriter last, and each cast must match the type PrefsRepository declares at that
        // position.
        return new PrefsRepository(
            (LocalDataSource) $this$single.resolve(null, ClassKeyUtil.keyOf(LocalDataSource.class), null),
            (SharedPreferences) $this$single.resolve(null, ClassKeyUtil.keyOf(SharedPreferences.class), null),
            (CacheStore) $this$single.resolve(null, ClassKeyUtil.keyOf(CacheStore.class), null),
            (ShortcutHost) $this$single.resolve(null, ClassKeyUtil.keyOf(ShortcutHost.class), null),
            (ConfigReader) $this$single.resolve(null, ClassKeyUtil.keyOf(ConfigReader.class), null),
            (ContextComponent) $this$single.resolve(null, ClassKeyUtil.keyOf(ContextComponent.class), null),
            (FeatureFlags) $this$single.resolve(null, ClassKeyUtil.keyOf(FeatureFlags.class), null),
            (ShortcutComponent) $this$single.resolve(null, ClassKeyUtil.keyOf(ShortcutComponent.class), null),
            (LogWriter) $this$single.resolve(null, ClassKeyUtil.keyOf(LogWriter.class), null)
        );
    }

    public RepositoryFactory() {
        super(2);
    }
}
