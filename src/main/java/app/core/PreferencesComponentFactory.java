/*
 * Singleton factory that builds a new PreferencesHolder on each call by resolving twelve
 * dependencies from the BindingScope. Each dependency is looked up by its class key with null for
 * the other two arguments, and the results are passed in constructor order.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesComponentFactory extends BindingFunction implements BindingFunctionSpec {

    /**
     * The factory holds no state, so this single instance can serve every request.
     */
    public static final PreferencesComponentFactory INSTANCE = new PreferencesComponentFactory();

    public PreferencesComponentFactory() {
        super(2);
    }

    @Override
    public final Object create(Object arg0, Object arg1) {
        BindingScope scope = (BindingScope) arg0;
        BindingRequest req = (BindingRequest) arg1;
        // Each result is cast to the expected type, so a scope entry of another type fails with a
        // ClassCastException before the holder is built.
        return new PreferencesHolder((Context) scope.resolve(null, ClassKeyUtil.keyOf(Context.class), null), (SharedPreferences) scope.resolve(null, ClassKeyUtil.keyOf(SharedPreferences.class), null), (PreferenceReader) scope.resolve(null, ClassKeyUtil.keyOf(PreferenceReader.class), null), (EventQueue) scope.resolve(null, ClassKeyUtil.keyOf(EventQueue.class), null), (LauncherRepository) scope.resolve(null, ClassKeyUtil.keyOf(LauncherRepository.class), null), (ThemeProvider) scope.resolve(null, ClassKeyUtil.keyOf(ThemeProvider.class), null), (SettingsStore) scope.resolve(null, ClassKeyUtil.keyOf(SettingsStore.class), null), (FeatureFlags) scope.resolve(null, ClassKeyUtil.keyOf(FeatureFlags.class), null), (ImageCache) scope.resolve(null, ClassKeyUtil.keyOf(ImageCache.class), null), (ClockProvider) scope.resolve(null, ClassKeyUtil.keyOf(ClockProvider.class), null), (NetworkMonitor) scope.resolve(null, ClassKeyUtil.keyOf(NetworkMonitor.class), null), (ResourceLoader) scope.resolve(null, ClassKeyUtil.keyOf(ResourceLoader.class), null));
    }
}
