/*
 * Receives an event with its time, parameters, origin and name.
 */
package app.core;

import android.os.Bundle;

public interface EventHandlerDelegate {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
