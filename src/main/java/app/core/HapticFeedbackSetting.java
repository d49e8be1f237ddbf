package app.core;

import android.content.SharedPreferences;

/**
 * A switched setting whose changes are dispatched: dispatch stores enabled and posts this
 * dispatcher to the event queue, so that its listeners apply it. It is the haptic feedback switch:
 * the key and preferences are the ones the container's HapticFeedbackController listens to.
 */
public final class HapticFeedbackSetting {
    public static final String KEY = "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK";
    public final SharedPreferences preferences;
    public final EventQueue eventQueue;
    public boolean enabled;

    public HapticFeedbackSetting(SharedPreferences preferences, EventQueue eventQueue) {
        this.preferences = preferences;
        this.eventQueue = eventQueue;
        this.enabled = preferences.getBoolean(KEY, true);
    }

    public void dispatch() {
        preferences.edit().putBoolean(KEY, enabled).apply();
        eventQueue.post(this);
    }

    /** Re-reads the stored switch (true when none, as after a reset) and dispatches it. */
    public void reload() {
        enabled = preferences.getBoolean(KEY, true);
        dispatch();
    }
}
