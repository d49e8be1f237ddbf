/*
 * Works as a singleton binding function. Given a BindingScope as receiver, it looks up five
 * dependencies by class key and builds a PreferenceStore from them, and it never reads its second
 * argument.
 */
package app.core;

import android.content.SharedPreferences;

public final class PreferenceFactory extends BindingFunction
        implements BindingFunctionSpec {

    public static final PreferenceFactory INSTANCE = new PreferenceFactory();

    public PreferenceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        BindingScope scope = (BindingScope) receiver;
        Object settingsRepository = scope.get(null, ClassKeyUtil.keyOf(SettingsRepository.class), null);
        Object themeRepository = scope.get(null, ClassKeyUtil.keyOf(ThemeRepository.class), null);
        // Each lookup passes null for its other two arguments, and each cast throws
        // ClassCastException if the scope returns an object of another type.
        return new PreferenceStore((SettingsRepository) settingsRepository, (ThemeRepository) themeRepository, (LauncherRepository) scope.get(null, ClassKeyUtil.keyOf(LauncherRepository.class), null), (FeatureFlags) scope.get(null, ClassKeyUtil.keyOf(FeatureFlags.class), null), (SharedPreferences) scope.get(null, ClassKeyUtil.keyOf(SharedPreferences.class), null));
    }
}
