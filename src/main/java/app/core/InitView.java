package app.core;

import android.content.SharedPreferences;

/**
 * Where a text input dialog's value goes: stored in preferences, on the given scope.
 */
public final class InitView {
    public final CoroutineScope scope;
    public final SharedPreferences preferences;

    public InitView(CoroutineScope scope, SharedPreferences preferences) {
        this.scope = scope;
        this.preferences = preferences;
    }
}
