package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What a drawer section runs in: the context, the settings, and the action its fab runs.
 */
public final class DrawerContext {
    public final Context context;
    public final SharedPreferences settings;
    public final Runnable fabAction;

    public DrawerContext(Context context, SharedPreferences settings, Runnable fabAction) {
        this.context = context;
        this.settings = settings;
        this.fabAction = fabAction;
    }

    public void handleFabAction() {
        fabAction.run();
    }
}
