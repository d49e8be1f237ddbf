// Stand-in for the analytics service (none here): the app's one event log. It keeps each logged
// event's name and parameters in memory, and is always there, so the tracker reports it available.
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger implements Analytics, AnalyticsTracker {
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    public static void logEvent(Object analytics, String name) {
        ((EventLogger) analytics).log(name, null);
    }

    public synchronized void log(String name, Bundle bundle) {
        Log.i("EventLogger", name);
        events.add(name);
        params.add(bundle);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
