package app.core;

import android.os.Bundle;

/**
 * The arcade game's analytics: hands each event on to the app's event log.
 */
public final class ArcadeAnalytics {
    public final EventLogger log;

    public ArcadeAnalytics(EventLogger log) {
        this.log = log;
    }

    public void logEvent(Bundle bundle, String name) {
        log.log(name, bundle);
    }
}
