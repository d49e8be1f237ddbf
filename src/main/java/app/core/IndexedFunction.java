package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Resolves one of the activity's dependencies from the app component's container: kind 25 the
 * app settings, kind 26 the rating tracker as RatePromptTracker.
 */
public final class IndexedFunction implements Function0<Object> {
    public final BaseActivity activity;
    public final int kind;

    public IndexedFunction(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class type = kind == 25 ? AppSettings.class : RatePromptTracker.class;
        return ((AppComponent) activity.getAppComponent()).scope.get(null, ClassKeyUtil.keyOf(type), null);
    }
}
