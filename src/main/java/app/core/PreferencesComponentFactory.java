package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesComponentFactory extends BindingFunction implements BindingFunctionSpec {

    public static final PreferencesComponentFactory INSTANCE = new PreferencesComponentFactory();

    public PreferencesComponentFactory() {
        super(2);
    }

    @Override
    public final Object create(Object arg0, Object arg1) {
        BindingScope scope = (BindingScope) arg0;
        BindingRequest req = (BindingRequest) arg1;
        return new PreferencesHolder((Context) scope.resolve(null, TypeKeys.keyOf(Context.class), null), (SharedPreferences) scope.resolve(null, TypeKeys.keyOf(SharedPreferences.class), null), (PreferenceReader) scope.resolve(null, TypeKeys.keyOf(PreferenceReader.class), null), (EventQueue) scope.resolve(null, TypeKeys.keyOf(EventQueue.class), null), (LauncherRepository) scope.resolve(null, TypeKeys.keyOf(LauncherRepository.class), null), (ThemeProvider) scope.resolve(null, TypeKeys.keyOf(ThemeProvider.class), null), (SettingsStore) scope.resolve(null, TypeKeys.keyOf(SettingsStore.class), null), (FeatureFlags) scope.resolve(null, TypeKeys.keyOf(FeatureFlags.class), null), (ImageCache) scope.resolve(null, TypeKeys.keyOf(ImageCache.class), null), (ClockProvider) scope.resolve(null, TypeKeys.keyOf(ClockProvider.class), null), (NetworkMonitor) scope.resolve(null, TypeKeys.keyOf(NetworkMonitor.class), null), (ResourceLoader) scope.resolve(null, TypeKeys.keyOf(ResourceLoader.class), null));
    }
}
