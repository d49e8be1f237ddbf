package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service (none here): logs each event name and keeps it in memory.
 */
public final class EventLogger implements AnalyticsTracker {
    public final List<String> events = new ArrayList<>();

    public static void logEvent(Object analytics, String name) {
        Log.i("EventLogger", name);
        ((EventLogger) analytics).events.add(name);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
