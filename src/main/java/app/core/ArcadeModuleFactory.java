/*
 * Builds an ArcadeModule from a BindingScope. create casts its first argument to the scope, looks
 * up seven dependencies by class key, and passes them in a fixed order to the ArcadeModule
 * constructor. INSTANCE gives one shared factory object, and each create call resolves its values
 * from whatever scope it is handed.
 */
package app.core;

import android.content.SharedPreferences;

public final class ArcadeModuleFactory extends BindingFunction implements BindingFunctionSpec {
    public static final ArcadeModuleFactory INSTANCE = new ArcadeModuleFactory();

    public ArcadeModuleFactory() {
        super(2);
    }

    @Override
    public final Object create(Object outerScope, Object inner) {
        BindingScope scope = (BindingScope)outerScope;
        BindingRequest request = (BindingRequest)inner;

        // Every lookup has the same shape: null in the first and third positions and a key built
        // from the wanted class, so a binding is found by type alone. Each result is then cast to
        // that type.
        SharedPreferences sharedPreferences = (SharedPreferences)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(SharedPreferences.class),
                        null
                );

        Clock clock = (Clock)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(Clock.class),
                        null
                );

        ArcadeScoreStore scoreStore = (ArcadeScoreStore)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(ArcadeScoreStore.class),
                        null
                );

        ArcadeGameLauncher gameLauncher = (ArcadeGameLauncher)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(ArcadeGameLauncher.class),
                        null
                );

        ArcadeSettings settings = (ArcadeSettings)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(ArcadeSettings.class),
                        null
                );

        ArcadeAnalytics analytics = (ArcadeAnalytics)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(ArcadeAnalytics.class),
                        null
                );

        ArcadeThemeProvider themeProvider = (ArcadeThemeProvider)
                scope.resolve(
                        null,
                        ClassKeyUtil.keyOf(ArcadeThemeProvider.class),
                        null
                );

        // The arguments follow the ArcadeModule constructor order, and the seven values are
        // resolved above in that same order before the module is built.
        return new ArcadeModule(
                sharedPreferences,
                clock,
                scoreStore,
                gameLauncher,
                settings,
                analytics,
                themeProvider
        );
    }
}
