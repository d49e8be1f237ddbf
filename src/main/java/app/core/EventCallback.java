/*
 * Receives one event's name together with its parameter bundle.
 */
package app.core;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String name, Bundle params);
}
