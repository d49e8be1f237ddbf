package app.core;

import kotlin.Unit;

import dralalio.launcher.settings.SettingsActivity;

/**
 * Reloads the app component's cached settings when the settings start; a changed theme recreates
 * the activity so that it takes the new theme.
 */
public final class SettingsLoadJob extends SuspendLambda implements BindingFunctionSpec {
    public final SettingsActivity activity;

    public SettingsLoadJob(SettingsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SettingsLoadJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SettingsLoadJob(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        if (((AppComponent) activity.getAppComponent()).load()) {
            activity.recreate();
        }
        return Unit.INSTANCE;
    }
}
