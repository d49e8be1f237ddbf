/*
 * Forwards each event unchanged to the EventHost it was built with.
 */
package app.core;

import android.os.Bundle;

/** Hands events to an event host. */
public final class EventConnectorImpl implements EventConnector {
    public final EventHost host;

    public EventConnectorImpl(EventHost host) {
        this.host = host;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // The host passes only name and params on to its log.
        host.logEvent(origin, name, params);
    }
}
