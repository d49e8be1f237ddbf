/*
 * A suspend lambda that finishes without suspending. invoke makes a fresh instance over the same
 * page through create and runs invokeSuspend, which clears the preferences, reloads the wallpaper
 * options and haptic setting, and then restarts the screen factory so the screens are rebuilt.
 */
package app.core;

import kotlin.Unit;

/**
 * Resets the settings to their defaults: clears the settings store, reloads the switches' states
 * and rebuilds the shown screen.
 */
public final class SettingsResetCoroutine extends SuspendLambda implements BindingFunctionSpec {
    public final SettingsPage settings;

    public SettingsResetCoroutine(SettingsPage settings, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SettingsResetCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SettingsResetCoroutine(settings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        settings.environment.preferences.edit().clear().commit();
        // create built wallpaperOptions over these same preferences, so it must reload after the
        // clear to pick up the defaults.
        settings.wallpaperOptions.load();
        settings.dispatcher.reload();
        ((SettingsViewModel) settings.owner).screenFactory.start();
        return Unit.INSTANCE;
    }
}
