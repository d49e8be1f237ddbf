package app.core;

import android.content.SharedPreferences;

/**
 * Where the launcher reset runs: its scope and the launcher's preferences it clears.
 */
public final class ResetHost {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SharedPreferences preferences;

    public ResetHost(kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences) {
        this.scope = scope;
        this.preferences = preferences;
    }
}
