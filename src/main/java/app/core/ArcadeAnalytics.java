package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service: keeps the logged events (name and parameters) in memory.
 */
public final class ArcadeAnalytics {
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    public void logEvent(Bundle bundle, String name) {
        names.add(name);
        params.add(bundle);
    }
}
