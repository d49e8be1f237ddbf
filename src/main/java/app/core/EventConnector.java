/*
 * Logs a named event together with its origin and parameter bundle.
 */
package app.core;

import android.os.Bundle;

public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
