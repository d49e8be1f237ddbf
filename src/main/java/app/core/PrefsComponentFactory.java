/*
 * Builds a PrefsComponent by looking up each of its ten dependencies in the binding scope by class
 * key and passing them to the constructor.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsComponentFactory extends BindingFunction implements BindingFunctionSpec {
    public static final PrefsComponentFactory INSTANCE = new PrefsComponentFactory();

    @Override
    public final Object create(Object obj, Object obj2) {
        BindingScope bindingScope = (BindingScope) obj;
        BindingRequest bindingRequest = (BindingRequest) obj2;
        // Each lookup passes null as the first and third arguments. The results are cast to the
        // parameter types in constructor order, so reordering these calls would change which
        // dependency fills which parameter.
        return new PrefsComponent((SharedPreferences) bindingScope.get(null, ClassKeyUtil.keyOf(SharedPreferences.class), null), (ErrorReporter) bindingScope.get(null, ClassKeyUtil.keyOf(ErrorReporter.class), null), (PackageState) bindingScope.get(null, ClassKeyUtil.keyOf(PackageState.class), null), (CacheStore2) bindingScope.get(null, ClassKeyUtil.keyOf(CacheStore2.class), null), (ShortcutComponentD) bindingScope.get(null, ClassKeyUtil.keyOf(ShortcutComponentD.class), null), (AppSettings) bindingScope.get(null, ClassKeyUtil.keyOf(AppSettings.class), null), (SettingsRepository) bindingScope.get(null, ClassKeyUtil.keyOf(SettingsRepository.class), null), (UserStore) bindingScope.get(null, ClassKeyUtil.keyOf(UserStore.class), null), (Context) bindingScope.get(null, ClassKeyUtil.keyOf(Context.class), null), (Clock) bindingScope.get(null, ClassKeyUtil.keyOf(Clock.class), null));
    }

    public PrefsComponentFactory() {
        super(2);
    }
}
